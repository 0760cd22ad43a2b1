// Stand-in for Minecraft's net.minecraft.client.renderer.ItemModelShaper (host): finds an item's model in the model manager.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemModelShaper {
	private final ModelManager modelManager;

	public ItemModelShaper(ModelManager modelManager) {
		this.modelManager = modelManager;
	}

	public ModelManager m_109393_() {
		return this.modelManager;
	}

	public BakedModel getItemModel(ItemStack stack) {
		ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		return key == null ? this.modelManager.getMissingModel() : this.modelManager.m_119422_(new ModelResourceLocation(key, "inventory"));
	}
}
