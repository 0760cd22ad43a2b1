// Stand-in for Forge's net.minecraftforge.fml.ModLoader (host): reads mods.toml, builds the mods, fires the loading events, starts server and client.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

public final class ModLoader {
	private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
	private static final String SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
	private static final List<String> ALWAYS_LOADED = List.of("minecraft", "forge", "twilightforest");

	private static boolean launched;
	private static RuntimeException failure;
	private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
	private static final Map<PackType, List<Pack>> PACKS = new EnumMap<>(PackType.class);

	private ModLoader() {
	}

	/**
	 * Unlike Forge, which loads once per game start, a later call returns at once, and any call
	 * after a failed start throws with that first error as its cause.
	 */
	public static synchronized void launch(boolean client, String... optionalModIds) {
		if (failure != null) {
			throw new IllegalStateException("the host failed to start earlier", failure);
		}
		if (launched) {
			return;
		}
		launched = true;
		try {
			start(client, optionalModIds);
		} catch (RuntimeException | Error e) {
			failure = e instanceof RuntimeException r ? r : new IllegalStateException(e);
			throw e;
		}
	}

	private static void start(boolean client, String... optionalModIds) {
		FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		ClassLoader loader = classLoader();

		// Unlike Forge's ModList, which holds only mods actually found, this counts the fixed ids,
		// each mods.toml's mandatory dependencies and the optional ids as loaded whether or not
		// their code exists, and it is filled before any mod is built.
		Set<String> loaded = new LinkedHashSet<>(ALWAYS_LOADED);
		List<String> declared = new ArrayList<>();
		for (ModsToml toml : readModsTomls(loader)) {
			declared.addAll(toml.modIds);
			loaded.addAll(toml.modIds);
			loaded.addAll(toml.mandatoryDependencies);
		}
		Collections.addAll(loaded, optionalModIds);
		ModList.get().addAll(loaded);

		Scan scan = scanClassFolders();
		constructMods(scan, loaded, declared, loader);

		for (ForgeRegistry<?> registry : RegistryManager.inOrder()) {
			postModBuses(new RegisterEvent(registry));
		}
		postModBuses(new RegisterCapabilitiesEvent());
		postModBuses(new EntityAttributeCreationEvent(ForgeHooks.modifiableAttributes()));
		postSetup(new FMLCommonSetupEvent());
		if (client) {
			ClientLauncher.clientEvents();
		}
		if (client) {
			findPacks(PackType.CLIENT_RESOURCES);
		}
		findPacks(PackType.SERVER_DATA);
		ServerLauncher.startServer();
		if (client) {
			ClientLauncher.startClient();
		}
	}

	public static List<Pack> getPacks(PackType type) {
		return Collections.unmodifiableList(PACKS.getOrDefault(type, List.of()));
	}

	static void postModBuses(Event event) {
		for (IEventBus bus : MOD_BUSES.values()) {
			bus.post(event);
		}
	}

	/**
	 * Forge runs setup handlers of different mods in parallel; here each mod bus is posted in turn
	 * on the calling thread, and the queued work runs only after all of them.
	 */
	static void postSetup(ParallelDispatchEvent event) {
		postModBuses(event);
		event.runQueuedWork();
	}

	private static void findPacks(PackType type) {
		List<RepositorySource> sources = new ArrayList<>();
		postModBuses(new AddPackFindersEvent(type, sources::add));
		List<Pack> packs = PACKS.computeIfAbsent(type, t -> new ArrayList<>());
		for (RepositorySource source : sources) {
			source.loadPacks(pack -> {
				if (pack != null) {
					packs.add(pack);
				}
			});
		}
	}

	private static ClassLoader classLoader() {
		ClassLoader context = Thread.currentThread().getContextClassLoader();
		return context != null ? context : ClassLoader.getSystemClassLoader();
	}

	private record ModsToml(Path root, List<String> modIds, List<String> mandatoryDependencies) {
	}

	private static List<ModsToml> readModsTomls(ClassLoader loader) {
		List<ModsToml> tomls = new ArrayList<>();
		try {
			for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				String text;
				try (InputStream in = url.openStream()) {
					text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
				ModsToml toml = parseModsToml(text, rootOf(url));
				ModFileInfo info = new ModFileInfo(new ModFile(toml.root()));
				for (String modId : toml.modIds()) {
					FMLLoader.getLoadingModList().add(modId, info);
				}
				tomls.add(toml);
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read META-INF/mods.toml", e);
		}
		return tomls;
	}

	private static Path rootOf(URL modsToml) throws IOException {
		try {
			Path file;
			if ("jar".equals(modsToml.getProtocol())) {
				try {
					file = Path.of(modsToml.toURI());
				} catch (FileSystemNotFoundException e) {
					file = FileSystems.newFileSystem(modsToml.toURI(), Map.of()).provider().getPath(modsToml.toURI());
				}
			} else {
				file = Path.of(modsToml.toURI());
			}
			return file.getParent().getParent();
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Reads only a subset of TOML, unlike Forge's full parser: single-line key = value pairs under
	 * [table] or [[table]] headers. The added [[end]] header flushes the last table, so under
	 * [[dependencies.a]] the pair modId="b" with type="required" (or mandatory=true) adds b as
	 * mandatory.
	 */
	private static ModsToml parseModsToml(String text, Path root) {
		List<String> modIds = new ArrayList<>();
		List<String> mandatory = new ArrayList<>();
		String table = "";
		String depId = null;
		boolean depMandatory = false;
		for (String rawLine : (text + "\n[[end]]").split("\\R")) {
			String line = rawLine.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			if (line.startsWith("[")) {
				if (table.startsWith("dependencies.") && depId != null && depMandatory) {
					mandatory.add(depId);
				}
				table = line.replace("[", "").replace("]", "").trim();
				depId = null;
				depMandatory = false;
				continue;
			}
			int eq = line.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String key = line.substring(0, eq).trim();
			String value = line.substring(eq + 1).trim();
			int hash = value.indexOf(" #");
			if (hash >= 0 && !value.startsWith("\"")) {
				value = value.substring(0, hash).trim();
			}
			if (value.startsWith("\"") && value.lastIndexOf('"') > 0) {
				value = value.substring(1, value.lastIndexOf('"'));
			}
			if (table.equals("mods") && key.equals("modId")) {
				modIds.add(value);
			} else if (table.startsWith("dependencies.")) {
				if (key.equals("modId")) {
					depId = value;
				} else if (key.equals("mandatory")) {
					depMandatory = Boolean.parseBoolean(value);
				} else if (key.equals("type")) {
					depMandatory = value.equalsIgnoreCase("required");
				}
			}
		}
		return new ModsToml(root, modIds, mandatory);
	}

	private record ModClass(String className, String modId) {
	}

	private record Subscriber(String className, String modId, String bus, List<String> dists) {
	}

	private record Scan(List<ModClass> mods, List<Subscriber> subscribers) {
	}

	private static Scan scanClassFolders() {
		List<ModClass> mods = new ArrayList<>();
		List<Subscriber> subscribers = new ArrayList<>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			Path folder = Path.of(entry);
			// Only directory entries of the class path are scanned, so @Mod and subscriber classes
			// inside jars are never found, unlike Forge, which scans mod jars.
			if (!Files.isDirectory(folder)) {
				continue;
			}
			try (Stream<Path> files = Files.walk(folder)) {
				for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
					if (file.getFileName().toString().equals("module-info.class")) {
						continue;
					}
					scanClass(Files.readAllBytes(file), mods, subscribers);
				}
			} catch (IOException e) {
				throw new IllegalStateException("cannot scan " + folder, e);
			}
		}
		return new Scan(mods, subscribers);
	}

	private static void scanClass(byte[] bytes, List<ModClass> mods, List<Subscriber> subscribers) {
		ClassReader reader = new ClassReader(bytes);
		String className = reader.getClassName().replace('/', '.');
		reader.accept(new ClassVisitor(Opcodes.ASM9) {
			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				if (MOD_DESC.equals(descriptor)) {
					return new AnnotationVisitor(Opcodes.ASM9) {
						@Override
						public void visit(String name, Object value) {
							if ("value".equals(name)) {
								mods.add(new ModClass(className, (String) value));
							}
						}
					};
				}
				if (SUBSCRIBER_DESC.equals(descriptor)) {
					String[] modId = {""};
					String[] bus = {"FORGE"};
					List<String> dists = new ArrayList<>();
					return new AnnotationVisitor(Opcodes.ASM9) {
						@Override
						public void visit(String name, Object value) {
							if ("modid".equals(name)) {
								modId[0] = (String) value;
							}
						}

						@Override
						public void visitEnum(String name, String enumDescriptor, String value) {
							if ("bus".equals(name)) {
								bus[0] = value;
							}
						}

						@Override
						public AnnotationVisitor visitArray(String name) {
							if (!"value".equals(name)) {
								return null;
							}
							return new AnnotationVisitor(Opcodes.ASM9) {
								@Override
								public void visitEnum(String n, String enumDescriptor, String value) {
									dists.add(value);
								}
							};
						}

						@Override
						public void visitEnd() {
							List<String> sides = dists.isEmpty() ? List.of("CLIENT", "DEDICATED_SERVER") : List.copyOf(dists);
							subscribers.add(new Subscriber(className, modId[0], bus[0], sides));
						}
					};
				}
				return null;
			}
		}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}

	private static void constructMods(Scan scan, Set<String> loaded, List<String> declared, ClassLoader loader) {
		Map<String, String> modClasses = new LinkedHashMap<>();
		scan.mods().stream()
				.filter(m -> loaded.contains(m.modId()) && !declared.contains(m.modId()))
				.sorted((a, b) -> a.modId().compareTo(b.modId()))
				.forEach(m -> modClasses.put(m.modId(), m.className()));
		for (String id : declared) {
			scan.mods().stream().filter(m -> m.modId().equals(id)).findFirst()
					.ifPresent(m -> modClasses.put(id, m.className()));
		}

		Map<String, List<Subscriber>> subscribersByMod = new LinkedHashMap<>();
		for (Subscriber subscriber : scan.subscribers()) {
			String owner = subscriber.modId().isEmpty() ? ownerOf(subscriber.className(), modClasses, declared) : subscriber.modId();
			if (owner != null && loaded.contains(owner)) {
				subscribersByMod.computeIfAbsent(owner, k -> new ArrayList<>()).add(subscriber);
			}
		}

		List<String> order = new ArrayList<>(modClasses.keySet());
		for (String owner : subscribersByMod.keySet()) {
			if (!order.contains(owner)) {
				order.add(0, owner);
			}
		}
		// Forge orders mods by their dependencies; here undeclared @Mod ids come first sorted by
		// id, then declared ids in mods.toml order, and owners with only subscribers go to the
		// front, so @Mod a and c, declared b with its @Mod class and subscriber-only x give x, a,
		// c, b.
		for (String modId : order) {
			IEventBus modBus = new EventBus();
			MOD_BUSES.put(modId, modBus);
			FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modBus);
			FMLJavaModLoadingContext.setCurrent(context);
			try {
				String className = modClasses.get(modId);
				if (className != null) {
					construct(Class.forName(className, true, loader), context);
				}
				for (Subscriber subscriber : subscribersByMod.getOrDefault(modId, List.of())) {
					if (subscriber.dists().contains(FMLEnvironment.dist.name())) {
						Class<?> type = Class.forName(subscriber.className(), true, loader);
						("MOD".equals(subscriber.bus()) ? modBus : MinecraftForge.EVENT_BUS).register(type);
					}
				}
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("cannot load a class of mod " + modId, e);
			} finally {
				FMLJavaModLoadingContext.setCurrent(null);
			}
		}
	}

	private static String ownerOf(String className, Map<String, String> modClasses, List<String> declared) {
		String best = null;
		int bestLength = -1;
		for (Map.Entry<String, String> mod : modClasses.entrySet()) {
			String modClass = mod.getValue();
			String modPackage = modClass.substring(0, Math.max(0, modClass.lastIndexOf('.')));
			if (className.startsWith(modPackage + ".") && modPackage.length() > bestLength) {
				best = mod.getKey();
				bestLength = modPackage.length();
			}
		}
		if (best == null && !declared.isEmpty()) {
			best = declared.get(0);
		}
		return best;
	}

	private static void construct(Class<?> modClass, FMLJavaModLoadingContext context) {
		try {
			for (Constructor<?> constructor : modClass.getConstructors()) {
				Class<?>[] params = constructor.getParameterTypes();
				if (params.length == 1 && params[0] == FMLJavaModLoadingContext.class) {
					constructor.newInstance(context);
					return;
				}
			}
			modClass.getConstructor().newInstance();
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException r) throw r;
			if (cause instanceof Error err) throw err;
			throw new IllegalStateException("cannot construct " + modClass.getName(), cause);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot construct " + modClass.getName(), e);
		}
	}
}
