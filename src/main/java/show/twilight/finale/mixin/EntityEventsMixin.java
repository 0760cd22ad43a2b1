/*
 * Replaces the system message sent inside the castle alert handler. The player now gets the mod's
 * own translated message, and only when the earned advancement is progression_end. Every other
 * advancement that reaches that call sends no message at all.
 */
package show.twilight.finale.mixin;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.AdvancementEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import twilightforest.TwilightForestMod;
import twilightforest.events.EntityEvents;

@Mixin(EntityEvents.class)
public class EntityEventsMixin {

    @Redirect(method = "alertPlayerCastleIsWIP",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/player/Player;sendSystemMessage(Lnet/minecraft/network/chat/Component;)V")
    )
    private static void redirectWIPMessage(Player instance, Component component, AdvancementEvent.AdvancementEarnEvent event) {

        if (event.getAdvancement().m_138327_().equals(TwilightForestMod.prefix("progression_end"))) {

            // The message goes to the event's entity, not the redirected receiver. The inner link
            // text is blue, underlined and opens a web page when clicked.
            event.getEntity().m_213846_(Component.m_237110_("gui.twilightforest_finale.progression_end.message", Component.m_237115_("gui.twilightforest.progression_end.discord").m_130938_(
                    style -> style.m_131140_(ChatFormatting.BLUE).m_131157_(ChatFormatting.UNDERLINE).m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://discord.modteam.example/"))
            )));

        }
    }
}
