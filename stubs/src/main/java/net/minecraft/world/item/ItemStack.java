// Stand-in for Minecraft's net.minecraft.world.item.ItemStack (with Forge's IForgeItemStack calls): item, count and tag; damage and enchantments live in the tag as in the game.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this(item, count, null);
	}

	public ItemStack(ItemLike item, int count, @Nullable CompoundTag tag) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
		this.tag = tag;
		if (this.item != null && this.item.m_41465_()) {
			this.m_41721_(this.m_41773_());
		}
	}

	public Item m_41720_() {
		return this.m_41619_() ? Items.f_41852_ : this.item;
	}

	public boolean m_41619_() {
		return this == f_41583_ || this.item == null || this.item == Items.f_41852_ || this.count <= 0;
	}

	public boolean m_150930_(Item item) {
		return this.m_41720_() == item;
	}

	public int m_41613_() {
		return this.m_41619_() ? 0 : this.count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41769_(int amount) {
		this.m_41764_(this.count + amount);
	}

	public void m_41774_(int amount) {
		this.m_41769_(-amount);
	}

	public ItemStack m_41620_(int amount) {
		int taken = Math.min(amount, this.m_41613_());
		ItemStack part = this.m_41777_();
		part.m_41764_(taken);
		this.m_41774_(taken);
		return part;
	}

	public ItemStack m_41777_() {
		if (this.m_41619_()) {
			return f_41583_;
		}
		return new ItemStack(this.item, this.count, this.tag == null ? null : this.tag.m_6426_());
	}

	public int m_41741_() {
		return this.m_41720_().m_41459_();
	}

	public boolean m_41753_() {
		return this.m_41741_() > 1 && (!this.m_41763_() || !this.m_41768_());
	}

	public static boolean m_150942_(ItemStack a, ItemStack b) {
		if (!a.m_150930_(b.m_41720_())) {
			return false;
		}
		return a.m_41619_() && b.m_41619_() || java.util.Objects.equals(a.tag, b.tag);
	}

	public boolean m_41782_() {
		return !this.m_41619_() && this.tag != null && !this.tag.m_128456_();
	}

	@Nullable
	public CompoundTag m_41783_() {
		return this.tag;
	}

	public CompoundTag m_41784_() {
		if (this.tag == null) {
			this.tag = new CompoundTag();
		}
		return this.tag;
	}

	public void m_41751_(@Nullable CompoundTag tag) {
		this.tag = tag;
	}

	@Nullable
	public CompoundTag m_41737_(String key) {
		return this.tag != null && this.tag.m_128425_(key, Tag.TAG_COMPOUND) ? this.tag.m_128469_(key) : null;
	}

	public CompoundTag m_41698_(String key) {
		if (this.tag != null && this.tag.m_128425_(key, Tag.TAG_COMPOUND)) {
			return this.tag.m_128469_(key);
		}
		CompoundTag element = new CompoundTag();
		this.m_41784_().m_128365_(key, element);
		return element;
	}

	public boolean m_41763_() {
		if (this.m_41619_() || this.m_41720_().m_41462_() <= 0) {
			return false;
		}
		return this.tag == null || !this.tag.m_128471_("Unbreakable");
	}

	public boolean m_41768_() {
		return this.m_41763_() && this.m_41773_() > 0;
	}

	public int m_41773_() {
		return this.tag == null ? 0 : this.tag.m_128451_("Damage");
	}

	public void m_41721_(int damage) {
		this.m_41784_().m_128405_("Damage", Math.max(0, damage));
	}

	public int m_41776_() {
		return this.m_41720_().m_41462_();
	}

	public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
		if (!this.m_41763_()) {
			return false;
		}
		if (amount > 0) {
			int unbreaking = EnchantmentHelper.m_44843_(Enchantments.f_44986_, this);
			int saved = 0;
			for (int k = 0; unbreaking > 0 && k < amount; ++k) {
				boolean armour = this.m_41720_() instanceof ArmorItem;
				if (!(armour && random.m_188501_() < 0.6F) && random.m_188503_(unbreaking + 1) > 0) {
					++saved;
				}
			}
			amount -= saved;
			if (amount <= 0) {
				return false;
			}
		}
		// The player argument is never read here; Minecraft's hurt also fires the
		// item-durability-changed advancement trigger for a server player before storing the new
		// damage.
		int damage = this.m_41773_() + amount;
		this.m_41721_(damage);
		return damage >= this.m_41776_();
	}

	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (entity.m_9236_().m_5776_()) {
			return;
		}
		if (entity instanceof Player player && player.m_150110_().f_35937_) {
			return;
		}
		// Unlike Minecraft with Forge, the amount does not pass through the item's damageItem
		// hook, and a broken item awards no item-broken statistic.
		if (this.m_41763_() && this.m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer sp ? sp : null)) {
			onBroken.accept(entity);
			this.m_41774_(1);
			this.m_41721_(0);
		}
	}

	public void m_41663_(Enchantment enchantment, int level) {
		CompoundTag root = this.m_41784_();
		if (!root.m_128425_("Enchantments", Tag.TAG_LIST)) {
			root.m_128365_("Enchantments", new ListTag());
		}
		ListTag list = root.m_128437_("Enchantments", Tag.TAG_COMPOUND);
		list.add(EnchantmentHelper.storeEnchantment(Enchantments.idOf(enchantment), level));
		root.m_128365_("Enchantments", list);
	}

	public ListTag m_41785_() {
		return this.tag != null ? this.tag.m_128437_("Enchantments", Tag.TAG_COMPOUND) : new ListTag();
	}

	public boolean m_41793_() {
		return this.tag != null && this.tag.m_128425_("Enchantments", Tag.TAG_LIST) && !this.m_41785_().isEmpty();
	}

	public boolean m_41790_() {
		return this.m_41720_().m_5812_(this);
	}

	public Rarity m_41791_() {
		return this.m_41720_().m_41460_(this);
	}

	public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
		return this.m_41720_().m_7203_(level, player, hand);
	}

	public InteractionResult m_41661_(UseOnContext context) {
		// Delegates straight to the item; Minecraft first passes when an adventure-mode player may
		// not place on the clicked block, and awards the item-used statistic on success.
		return this.m_41720_().m_6225_(context);
	}

	public ItemStack m_41671_(Level level, LivingEntity entity) {
		return this.m_41720_().m_5922_(this, level, entity);
	}

	public void m_41674_(Level level, LivingEntity entity, int timeLeft) {
		this.m_41720_().m_5551_(this, level, entity, timeLeft);
	}

	public void m_41731_(Level level, LivingEntity entity, int remainingUseDuration) {
		this.m_41720_().m_5929_(level, entity, this, remainingUseDuration);
	}

	public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
		if (!this.m_41619_()) {
			this.item.m_6883_(this, level, entity, slot, selected);
		}
	}

	public boolean m_41781_() {
		return this.m_41720_().m_41463_(this);
	}

	public int m_41779_() {
		return this.m_41720_().m_8105_(this);
	}

	public UseAnim m_41780_() {
		return this.m_41720_().m_6164_(this);
	}

	public void m_41640_(LivingEntity target, Player attacker) {
		// This method and the mineBlock call below drop the item's result, whereas Minecraft
		// awards the item-used statistic when the item returns true.
		this.m_41720_().m_7579_(this, target, attacker);
	}

	public void m_41686_(Level level, BlockState state, BlockPos pos, Player player) {
		this.m_41720_().m_6813_(this, level, state, pos, player);
	}

	public float m_41691_(BlockState state) {
		return this.m_41720_().m_8102_(this, state);
	}

	public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
		// Tag-stored AttributeModifiers are ignored: Minecraft reads them from the stack's tag
		// when present, and Forge then posts an attribute-modifier event.
		return this.m_41720_().m_7167_(slot);
	}

	public boolean canPerformAction(ToolAction toolAction) {
		return this.m_41720_().canPerformAction(this, toolAction);
	}

	@Nullable
	public EquipmentSlot getEquipmentSlot() {
		return this.m_41720_().getEquipmentSlot(this);
	}

	public CompoundTag m_41739_(CompoundTag out) {
		ResourceLocation id = Items.idOf(this.m_41720_());
		out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
		out.m_128344_("Count", (byte) this.m_41613_());
		if (this.tag != null) {
			out.m_128365_("tag", this.tag.m_6426_());
		}
		return out;
	}

	public static ItemStack m_41712_(CompoundTag in) {
		// An id that is not a valid resource location throws here, whereas Minecraft's
		// ItemStack.of catches the runtime exception and returns the empty stack.
		Item item = Items.byId(new ResourceLocation(in.m_128461_("id")));
		if (item == null || item == Items.f_41852_) {
			return f_41583_;
		}
		CompoundTag tag = in.m_128425_("tag", Tag.TAG_COMPOUND) ? in.m_128469_("tag").m_6426_() : null;
		return new ItemStack(item, in.m_128445_("Count"), tag);
	}

	@Override
	public String toString() {
		return this.m_41613_() + " " + this.m_41720_();
	}
}
