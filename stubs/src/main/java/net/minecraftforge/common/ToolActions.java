// Stand-in for Forge's net.minecraftforge.common.ToolActions: the tool actions the code names.
package net.minecraftforge.common;

public class ToolActions {
    /** A hoe turning dirt into farmland. */
    public static final ToolAction HOE_TILL = ToolAction.get("till");
    /** A shield (or what is held like one) blocking while in use. */
    public static final ToolAction SHIELD_BLOCK = ToolAction.get("shield_block");
}
