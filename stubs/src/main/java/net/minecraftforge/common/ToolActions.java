// Stand-in for Forge's net.minecraftforge.common.ToolActions: the tool actions the code names.
package net.minecraftforge.common;

public class ToolActions {
	public static final ToolAction HOE_TILL = ToolAction.get("till");
	public static final ToolAction SHIELD_BLOCK = ToolAction.get("shield_block");
}
