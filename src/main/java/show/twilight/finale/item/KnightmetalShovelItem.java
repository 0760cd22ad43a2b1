/*
 * A knightmetal shovel on ShovelItem rules. It adds one gray translated tooltip line, keyed
 * item.twilightforest.knightmetal_pickaxe.desc, after whatever lines the superclass tooltip
 * produces.
 */
package show.twilight.finale.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

public class KnightmetalShovelItem extends ShovelItem {
    public KnightmetalShovelItem(Tier pTier, Item.Properties pProperties) {
        // A shovel, so it follows shovel rules, with +1 damage and -3.0 speed over the tier.
        super(pTier, 1, -3.0f, pProperties);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        pTooltipComponents.add(Component.m_237115_("item.twilightforest.knightmetal_pickaxe.desc").m_130940_(ChatFormatting.GRAY));
    }
}
