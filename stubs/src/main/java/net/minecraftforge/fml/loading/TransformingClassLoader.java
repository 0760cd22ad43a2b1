// Stand-in for Forge's transforming class loader (host): defines the build's own classes through the Mixin transformer.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class TransformingClassLoader extends ClassLoader {
	private static final Pattern MIXIN_CONFIG = Pattern.compile("(?m)^\\s*config\\s*=\\s*\"([^\"]+)\"");

	static {
		registerAsParallelCapable();
	}

	private final List<Path> folders = new ArrayList<>();
	private IMixinTransformer transformer;
	private boolean mixinStarted;

	public TransformingClassLoader(ClassLoader parent) {
		super(parent);
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			Path path = Path.of(entry);
			if (Files.isDirectory(path)) folders.add(path);
		}
	}

	private static boolean ownedByParent(String name) {
		return name.startsWith("java.") || name.startsWith(TransformingClassLoader.class.getName())
				|| name.startsWith(MixinServiceFML.class.getName());
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (ownedByParent(name)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				// Only classes found in class-path folders pass through Mixin here, and classes
				// from jars fall to the parent untransformed; Forge's loader runs its transformers
				// over game classes from jars as well.
				byte[] bytes = readFromFolders(name);
				if (bytes != null) {
					startMixin();
					loaded = define(name, transformer.transformClassBytes(name, name, bytes));
				} else if (transformer != null
						&& (bytes = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name)) != null) {
					loaded = define(name, bytes);
				} else {
					return super.loadClass(name, resolve);
				}
			}
			if (resolve) resolveClass(loaded);
			return loaded;
		}
	}

	private Class<?> define(String name, byte[] bytes) {
		return defineClass(name, bytes, 0, bytes.length);
	}

	private byte[] readFromFolders(String name) {
		String file = name.replace('.', '/') + ".class";
		for (Path folder : folders) {
			Path path = folder.resolve(file);
			if (Files.isRegularFile(path)) {
				try {
					return Files.readAllBytes(path);
				} catch (IOException e) {
					throw new IllegalStateException("cannot read " + path, e);
				}
			}
		}
		return null;
	}

	byte[] classBytes(String name) throws IOException {
		byte[] bytes = readFromFolders(name.replace('/', '.'));
		if (bytes != null) return bytes;
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		}
	}

	private void startMixin() {
		if (mixinStarted) return;
		mixinStarted = true;
		MixinBootstrap.init();
		for (String config : mixinConfigs()) Mixins.addConfiguration(config);
		// The side is fixed to CLIENT whatever FMLEnvironment.dist says; under Forge it follows
		// the side being launched.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		try {
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot move Mixin to its default phase", e);
		}
		transformer = MixinServiceFML.transformer();
	}

	private List<String> mixinConfigs() {
		List<String> configs = new ArrayList<>();
		try {
			for (URL url : Collections.list(getParent().getResources("META-INF/mods.toml"))) {
				try (InputStream in = url.openStream()) {
					Matcher m = MIXIN_CONFIG.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
					while (m.find()) configs.add(m.group(1));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read mods.toml", e);
		}
		return configs;
	}
}
