/*
 * Exchanges a shop token. When the server handles the packet, it asks a remote HTTP service for a
 * token built from the player's UUID and the server token, without blocking. It always answers the
 * player with a PacketTokenExchange: the response body, or an empty string on I/O error, failure
 * or cancellation. When the client handles it, the token goes to GuiWebShop only if that screen is
 * open; otherwise it is dropped. On the wire, the token is an unsigned short byte length followed
 * by UTF-8 bytes.
 */
package su.selleria.ItemGUI.common.network;

import com.google.common.io.ByteStreams;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.concurrent.FutureCallback;
import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.apache.http.impl.nio.client.HttpAsyncClients;

import su.selleria.BApi.utils.forge.ModUtils;
import su.selleria.BApi.utils.forge.network.PacketDef;
import su.selleria.ItemGUI.client.GUI.GuiWebShop;
import su.selleria.ItemGUI.common.ItemGUI;

public class PacketTokenExchange extends PacketDef<PacketTokenExchange> {
    private static CloseableHttpAsyncClient http;
    static {
        // Made on either side: a client's integrated server answers too, and the class is first
        // loaded on the client there.
        http = HttpAsyncClients.createDefault();
        // The client is started once per class load and never closed here.
        http.start();
    }

    private String token;
    public PacketTokenExchange() {
        this("");
    }
    public PacketTokenExchange(String token) {
        this.token = token;
    }

    @Override
    protected IMessage execute(Side side, EntityPlayer entityPlayer) {
        if (side == Side.CLIENT) {
            GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
            if (screen instanceof GuiWebShop)
                ((GuiWebShop) screen).tokenReceived(token);
        } else {
            // The UUID is sent without dashes, as 32 hex characters.
            String uuid = entityPlayer.func_146103_bH().getId().toString().replace("-", "");
            HttpGet req = new HttpGet("https://api.shop-host.example/shoppy/createToken?playerUUID=" + uuid + "&serverToken=" + ItemGUI.serverToken);
            http.execute(req, new FutureCallback<HttpResponse>() {
                @Override
                public void completed(HttpResponse result) {
                    try {
                        // The body is decoded as UTF-8 whatever the response status, so an error
                        // page would also reach the client as a token.
                        InputStream content = result.getEntity().getContent();
                        byte[] data = ByteStreams.toByteArray(content);
                        send(new String(data, utf8));
                    } catch (IOException e) { e.printStackTrace(); send(""); }
                }

                @Override
                public void failed(Exception ex) {
                    send("");
                }

                @Override
                public void cancelled() {
                    send("");
                }

                // Callbacks run on the HTTP client's threads, so the reply is handed to the server
                // thread executor before it is sent.
                private void send(String s) {
                    ModUtils.INSTANCE.getServerThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            PacketTypeHandler.network.sendTo(new PacketTokenExchange(s), (EntityPlayerMP) entityPlayer);
                        }
                    });
                }
            });
        }
        return null;
    }

    /**
     * Instance field, so the callback reaches it through the enclosing packet.
     */
    private Charset utf8 = Charset.forName("UTF-8");

    @Override
    public void fromBytes(ByteBuf buf) {
        // The length is read unsigned, allowing up to 65535 bytes.
        token = buf.readCharSequence(buf.readUnsignedShort(), utf8).toString();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        byte[] encoded = token.getBytes(utf8);
        // An empty token writes a zero length and no bytes.
        buf.writeShort(encoded.length);
        buf.writeBytes(encoded);
    }
}
