// Stand-in for the Bukkit server API: the colour and format codes the plug-in uses.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), BOLD('l'), STRIKETHROUGH('m');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** Turns altColorChar into the section sign wherever a colour or format code character follows it. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] text = textToTranslate.toCharArray();
        for (int i = 0; i < text.length - 1; i++) {
            if (text[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(text[i + 1]) >= 0) {
                // Unlike Bukkit, leaves the code letter's case unchanged.
                text[i] = '\u00a7';
            }
        }
        return new String(text);
    }
}
