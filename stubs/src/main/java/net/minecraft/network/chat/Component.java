// Stand-in for Minecraft's net.minecraft.network.chat.Component: a chat text (literal or translatable) with style and siblings.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
	Style m_7383_();

	ComponentContents m_214077_();

	List<Component> m_7360_();

	default String getString() {
		StringBuilder sb = new StringBuilder(m_214077_().text());
		for (Component c : m_7360_()) sb.append(c.getString());
		return sb.toString();
	}

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(new LiteralContents(text));
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(new TranslatableContents(key, null, new Object[0]));
	}

	static MutableComponent m_237110_(String key, Object... args) {
		return new MutableComponent(new TranslatableContents(key, null, args));
	}

	static MutableComponent m_237119_() {
		return new MutableComponent(new LiteralContents(""));
	}
}
