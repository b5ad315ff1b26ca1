// Stand-in for Minecraft's RegistryAccess (see stubs/README.md): plain, not the game.
package net.minecraft.core;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraftforge.fml.StandInHost;

public class RegistryAccess {
    private final Map<ResourceKey<DamageType>, Holder<DamageType>> damageTypes = new HashMap<>();

    // damage types are read from data/<ns>/damage_type/<path>.json on first use
    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        // Only the damage type registry exists here, and any other key throws.
        if ((Object) key != Registries.f_268580_) {
            throw new IllegalStateException("no registry " + key);
        }
        Registry<DamageType> registry = k -> damageTypes.computeIfAbsent(k, RegistryAccess::loadDamageType);
        return (Registry<E>) registry;
    }

    private static Holder<DamageType> loadDamageType(ResourceKey<DamageType> key) {
        JsonObject json = StandInHost.json("data/" + key.m_135782_().m_135827_() + "/damage_type/" + key.m_135782_().m_135815_() + ".json");
        if (json == null) {
            throw new IllegalStateException("no damage type " + key);
        }
        return Holder.m_205709_(new DamageType(json.get("message_id").getAsString()));
    }
}
