/*
 * A chat screen that holds back some typed commands for a yes/no confirmation. On Enter,
 * func_73869_a checks the first word against the region and tpaccept alias sets; a match stores
 * the full text in confirmCmd and opens a GuiYesNo with id 100 instead of passing the key on. The
 * later func_73878_a callback for id 100 sends confirmCmd only on a yes. getFrom builds an
 * instance carrying the default text of an existing GuiChat, read by reflection.
 */
package su.selleria.BetterMenu.gui;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiYesNo;

import org.lwjgl.input.Keyboard;

public class GuiCustomChat extends GuiChat {

    private static final Set<String> rgAliases     = new TreeSet<>();
    private static final Set<String> tpaAliases    = new TreeSet<>();
    private static final Set<String> memberAliases = new TreeSet<>();

    static {
        rgAliases.add("rg");
        rgAliases.add("region");
        rgAliases.add("worldguard:rg");
        rgAliases.add("worldguard:region");

        tpaAliases.add("tpaccept");
        tpaAliases.add("essentials:tpaccept");

        memberAliases.add("addmember");
        memberAliases.add("invite");
        memberAliases.add("am");
        memberAliases.add("addmem");
    }

    private String confirmCmd;

    public GuiCustomChat() {

    }

    public GuiCustomChat(String defaultText) {
        super(defaultText);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Only the two enter keys are inspected. Every other key goes straight to the parent
        // handler.
        if(keyCode != Keyboard.KEY_ESCAPE && (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER)) {
            String text = this.field_146415_a.func_146179_b().trim();

            if(text.length() > 0) {
                String[] confirmText = null;

                String[] cmds = text.split(" ");
                // substring(1) drops the first character whatever it is, so "/RG addmember home
                // Bob Alice" yields cmd "rg" and a cmds array of length 5.
                String cmd = cmds[0].substring(1, cmds[0].length())
                                    .toLowerCase();

                // Both alias checks ignore case, because the sets hold lowercase names. At least
                // four words are required, so "/rg addmember home" on its own raises no warning.
                if(cmds.length > 3 && rgAliases.contains(cmd) && memberAliases.contains(cmds[1].toLowerCase())) {
                    String users = "";

                    // Words from index 3 on are joined with commas, e.g. Bob and Alice become
                    // "Bob,Alice".
                    for(int i=3; i < cmds.length; i++)
                        users += ((i==3)? "" : ",") + cmds[i];

                    confirmText = String.format(Messages.getString("GuiCustomChat.WGWarning"), users).split("\n");
                }

                if(tpaAliases.contains(cmd))
                    confirmText = Messages.getString("GuiCustomChat.TpacceptWarning").split("\n");

                // Both warning strings need a line break, since elements 0 and 1 of the split are
                // read.
                if(confirmText != null) {
                    confirmCmd = text;
                    this.field_146297_k.func_147108_a(
                        new GuiYesNo(this, confirmText[0], confirmText[1], 100)
                    );
                    // Returning skips the parent handler, so the command is not sent now; it waits
                    // for the dialog's answer.
                    return;
                }
            }
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_73878_a(boolean isConfirmed, int buttonInd) {
        if(buttonInd == 100) {
            // confirmCmd goes to func_146239_a whatever the answer; only the func_71165_d call
            // depends on it.
            this.field_146297_k.field_71456_v
                    .func_146158_b().func_146239_a(confirmCmd);

            if(isConfirmed)
                this.field_146297_k.field_71439_g.func_71165_d(confirmCmd);

            this.field_146297_k.func_147108_a(null);
        } else
            super.func_73878_a(isConfirmed, buttonInd);
    }

    public void loadFrom(GuiChat gui) {
    }

    private static Field defaultTextField = null;

    public static GuiCustomChat getFrom(GuiChat chat) {
        // If the lookup fails, the field stays null, the get below throws into its catch, and the
        // no-text constructor is used. The lookup is tried again on the next call.
        if(defaultTextField == null) try {
            defaultTextField = GuiChat.class.getDeclaredField("field_146409_v");
            defaultTextField.setAccessible(true);
        } catch (NoSuchFieldException | SecurityException e) {
            e.printStackTrace();
        }

        String defaultText = null;

        try {
            defaultText = (String) defaultTextField.get(chat);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(defaultText == null) return new GuiCustomChat();
        return new GuiCustomChat(defaultText);
    }

}
