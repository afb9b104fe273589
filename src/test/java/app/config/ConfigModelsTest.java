/*
 * Round-trips the consent and template settings models through kotlinx.serialization's default
 * Json. Equality with the originals relies on the models comparing by value.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class ConfigModelsTest {

    @Test
    public void configModelsRoundTripThroughJson() {
        Json json = Json.Default;
        Consent consent = new Consent(new CcpaConsent("opted_out"), new GdprConsent("opted_in"), new CoppaConsent(true));
        String text = json.encodeToString(Consent.Companion.serializer(), consent);
        assertEquals(consent, json.decodeFromString(Consent.Companion.serializer(), text));

        TemplateSettings settings = new TemplateSettings(Map.of("{{title}}", "Drink"),
                Map.of("{{icon}}", new CacheableReplacement("file:///icon.png")));
        String templates = json.encodeToString(TemplateSettings.Companion.serializer(), settings);
        assertEquals(settings, json.decodeFromString(TemplateSettings.Companion.serializer(), templates));
        // An empty object still decodes, with no normal replacements, so that field is optional
        // and null when absent.
        assertNull(json.decodeFromString(TemplateSettings.Companion.serializer(), "{}").getNormalReplacements());
    }
}
