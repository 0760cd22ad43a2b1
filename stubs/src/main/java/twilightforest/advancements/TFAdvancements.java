// Stand-in for Twilight Forest's twilightforest.advancements.TFAdvancements: the boss-hurt trigger.
package twilightforest.advancements;

public class TFAdvancements {
	public static final HurtBossTrigger HURT_BOSS = new HurtBossTrigger();
}
