// Stand-in for Minecraft's net.minecraft.network.chat.contents.LiteralContents: a fixed text.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public record LiteralContents(String text) implements ComponentContents {
	@Override
	public String toString() { return "literal{" + text + "}"; }
}
