// Stand-in for Minecraft's net.minecraft.network.chat.contents.TranslatableContents: a language key with arguments.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
	private final String key;
	@Nullable
	private final String fallback;
	private final Object[] args;

	public TranslatableContents(String key, @Nullable String fallback, Object[] args) {
		this.key = key;
		this.fallback = fallback;
		this.args = args;
	}

	public String m_237508_() { return key; }

	public Object[] m_237523_() { return args; }

	@Override
	public String text() {
		// Unlike Minecraft, which looks the key up in the current language, this stub formats the
		// fallback or the raw key itself.
		String pattern = fallback != null ? fallback : key;
		if (!pattern.contains("%")) return pattern;
		Object[] plain = new Object[args.length];
		for (int i = 0; i < args.length; i++) plain[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
		try {
			return String.format(pattern, plain);
		} catch (RuntimeException e) {
			return pattern;
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TranslatableContents t && t.key.equals(key) && Arrays.equals(t.args, args);
	}

	@Override
	public int hashCode() { return 31 * key.hashCode() + Arrays.hashCode(args); }

	@Override
	public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
