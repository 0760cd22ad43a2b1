// The start: launches the stand-in loader as a client with its integrated server (curios and hadean_breathe loaded) and prints what the mod registered.
import java.util.Map;
import java.util.TreeSet;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public class Start {
    /**
     * Namespaces whose entries are printed; a registry with no entry in a namespace prints no line
     * for it.
     */
    private static final String[] NAMESPACES = {"twilightforest_finale", "hadean_breathe"};

    public static void main(String[] args) {
        ModLoader.launch(true, "curios", "hadean_breathe");
        for (ForgeRegistry<?> registry : RegistryManager.inOrder()) {
            for (String namespace : NAMESPACES) {
                // A fresh sorted set per registry and namespace, so each printed list is ordered
                // and free of duplicates.
                TreeSet<String> ids = new TreeSet<>();
                for (ResourceLocation id : registry.getKeys()) {
                    if (id.m_135827_().equals(namespace)) ids.add(id.m_135815_());
                }
                if (!ids.isEmpty()) {
                    System.out.println(registry.getRegistryName() + " in " + namespace + " (" + ids.size() + "): " + ids);
                }
            }
        }
        // Prints true or false depending on whether any loaded mod registered this effect id.
        ResourceLocation effect = new ResourceLocation("twilightforest", "annihilation_cube");
        System.out.println("effect " + effect + ": " + ForgeRegistries.MOB_EFFECTS.containsKey(effect));
        // Lists every network channel with the message types it knows.
        for (Map.Entry<ResourceLocation, SimpleChannel> channel : NetworkRegistry.getChannels().entrySet()) {
            System.out.println("channel " + channel.getKey() + " messages " + channel.getValue().getMessageTypes());
        }
        // Walks the entity types that have attribute sets; getKey results that are null are
        // dropped before the twilightforest_finale check, so only this mod's types print.
        ForgeHooks.getAttributesView().keySet().stream()
                .map(type -> ForgeRegistries.ENTITY_TYPES.getKey(type))
                .filter(id -> id != null && id.m_135827_().equals("twilightforest_finale"))
                .forEach(id -> System.out.println("attributes for " + id));
    }
}
