// Stand-in for Minecraft's Component (see stubs/README.md): plain, not the game.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraftforge.fml.StandInHost;

public class Component {
    private static Map<String, String> language;

    private final String text;
    private final boolean translate;
    private final Object[] args;

    private Component(String text, boolean translate, Object[] args) {
        this.text = text;
        this.translate = translate;
        this.args = args;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false, new Object[0]);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, true, args);
    }

    public String getString() {
        if (!translate) {
            return text;
        }
        String pattern = language().getOrDefault(text, text);
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        }
        try {
            // String.format accepts any format specifier here, while Minecraft accepts only %s,
            // %n$s and %%.
            return String.format(pattern, shown);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }


    // en_us.json of each loaded mod (the modIds named by every META-INF/mods.toml)
    private static synchronized Map<String, String> language() {
        // Only en_us of the mods named in mods.toml files is read, once, while Minecraft uses the
        // selected language from its resource packs, vanilla keys included.
        if (language == null) {
            language = new HashMap<>();
            Pattern modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
            try {
                ClassLoader loader = Component.class.getClassLoader();
                Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
                while (tomls.hasMoreElements()) {
                    try (InputStream in = tomls.nextElement().openStream()) {
                        Matcher m = modId.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        while (m.find()) {
                            JsonObject lang = StandInHost.json("assets/" + m.group(1) + "/lang/en_us.json");
                            if (lang != null) {
                                lang.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                            }
                        }
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return language;
    }
}
