// Stand-in for Minecraft's net.minecraft.network.chat.Style: colour, text formats and click event of a component.
package net.minecraft.network.chat;

import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

/**
 * Holds a ChatFormatting colour, plain boolean flags and a click event only, while the real Style
 * uses TextColor, adds hover event, insertion and font, and keeps each flag as a nullable Boolean
 * so that unset differs from false.
 */
public final class Style {
	public static final Style f_131099_ = new Style(null, false, false, false, false, false, null);

	@Nullable
	private final ChatFormatting color;
	private final boolean bold;
	private final boolean italic;
	private final boolean underlined;
	private final boolean strikethrough;
	private final boolean obfuscated;
	@Nullable
	private final ClickEvent clickEvent;

	private Style(@Nullable ChatFormatting color, boolean bold, boolean italic, boolean underlined, boolean strikethrough,
				  boolean obfuscated, @Nullable ClickEvent clickEvent) {
		this.color = color;
		this.bold = bold;
		this.italic = italic;
		this.underlined = underlined;
		this.strikethrough = strikethrough;
		this.obfuscated = obfuscated;
		this.clickEvent = clickEvent;
	}

	@Nullable
	public ChatFormatting getColor() { return color; }

	public boolean isBold() { return bold; }

	public boolean isItalic() { return italic; }

	public boolean isUnderlined() { return underlined; }

	public boolean isStrikethrough() { return strikethrough; }

	public boolean isObfuscated() { return obfuscated; }

	@Nullable
	public ClickEvent getClickEvent() { return clickEvent; }

	public Style m_131140_(@Nullable ChatFormatting format) {
		return new Style(format != null && format.m_126664_() ? format : null, bold, italic, underlined, strikethrough, obfuscated, clickEvent);
	}

	public Style m_131142_(@Nullable ClickEvent event) {
		return new Style(color, bold, italic, underlined, strikethrough, obfuscated, event);
	}

	public Style m_131157_(ChatFormatting format) {
		ChatFormatting c = color;
		boolean b = bold, i = italic, u = underlined, s = strikethrough, o = obfuscated;
		switch (format) {
			case OBFUSCATED -> o = true;
			case BOLD -> b = true;
			case STRIKETHROUGH -> s = true;
			case UNDERLINE -> u = true;
			case ITALIC -> i = true;
			case RESET -> { return f_131099_; }
			default -> c = format;
		}
		return new Style(c, b, i, u, s, o, clickEvent);
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof Style s && s.color == color && s.bold == bold && s.italic == italic && s.underlined == underlined
				&& s.strikethrough == strikethrough && s.obfuscated == obfuscated && Objects.equals(s.clickEvent, clickEvent));
	}

	@Override
	public int hashCode() { return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent); }

	@Override
	public String toString() {
		return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
				+ ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + ", clickEvent=" + clickEvent + "}";
	}
}
