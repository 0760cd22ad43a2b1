// Stand-in for Forge's net.minecraftforge.fml.loading.FMLLoader: side and the list of mod files.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLLoader {
	private static final LoadingModList LOADING_MOD_LIST = new LoadingModList();

	public static Dist getDist() {
		return FMLEnvironment.dist;
	}

	public static LoadingModList getLoadingModList() {
		return LOADING_MOD_LIST;
	}
}
