// Stand-in for Twilight Forest's twilightforest.world.components.structures.util.StructureHints: the hint books structures hand out.
package twilightforest.world.components.structures.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class StructureHints {

	public static class HintConfig {

		public static ItemStack book(String bookId, int pages) {
			ItemStack book = new ItemStack(Items.f_42615_);
			CompoundTag tag = book.m_41784_();
			ListTag pageList = new ListTag();
			for (int page = 1; page <= pages; page++) {
				pageList.add(StringTag.m_129297_("{\"translate\":\"twilightforest.book." + bookId + "." + page + "\"}"));
			}
			tag.m_128365_("pages", pageList);
			tag.m_128359_("title", "twilightforest.book." + bookId);
			tag.m_128359_("author", "twilightforest.book.author");
			return book;
		}
	}
}
