// Stand-in for Forge's SimpleChannel (see stubs/README.md): plain, not Forge.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** One process, as a single-player game: a message is encoded, decoded and handled on the other side. */
public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored, and a later registration for the same class replaces the earlier
        // one; Forge writes the index as the packet's discriminator.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    // a message for a player with no client here is encoded and dropped
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft mc = Minecraft.m_91087_();
        M received = transfer(message);
        List<ServerPlayer> players = mc == null ? List.of() : mc.m_91092_().m_6846_().m_11314_();
        if (!players.isEmpty() && players.get(0) == target.target()) {
            // The handler runs at once on the calling thread, with no sender, as on a client;
            // Forge calls it on the network thread.
            handle(received, new NetworkEvent.Context(null));
        }
    }

    public <M> void sendToServer(M message) {
        M received = transfer(message);
        List<ServerPlayer> players = Minecraft.m_91087_().m_91092_().m_6846_().m_11314_();
        // The sender is the first player in the list, or null if none has joined.
        handle(received, new NetworkEvent.Context(players.isEmpty() ? null : players.get(0)));
    }

    @SuppressWarnings("unchecked")
    private <M> Message<M> message(M message) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) {
            throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        }
        return m;
    }

    private <M> M transfer(M message) {
        Message<M> m = message(message);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder.accept(message, buf);
        return m.decoder.apply(buf);
    }

    private <M> void handle(M message, NetworkEvent.Context context) {
        message(message).handler.accept(message, () -> context);
    }
}
