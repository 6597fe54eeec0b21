/*
 * Runs the compiled plugin inside the stub server and compares every printed line with an expected
 * list. run swaps the process-wide System.in and System.out for in-memory streams, feeds the given
 * lines to Server.main, and restores both streams in finally even if main throws.
 */
package nor.meadowsmp;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.util.List;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class MeadowsmpTest {
    /**
     * The line the stub Player prints when the plugin plays this sound to Steve.
     */
    private static final String SOUND = "[Steve] sound ENTITY_ENDER_EYE_DEATH";

    private static List<String> run(String... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
        // Autoflush and UTF-8 match the toString(UTF_8) below, so § comes back intact.
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            // main returns once the joined input runs out; target/classes is resolved from the
            // working directory.
            Server.main(new String[] {"target/classes"});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // For example, "[Steve] §6..." becomes "[Steve] §", so tests check who got a coloured
        // message but not its wording.
        return printed.toString(UTF_8).lines().map(line -> line.replaceAll("§.*", "§")).toList(); // colour-coded text cut
    }

    @Test
    void nethbanStopsNetheriteLeavingTheSmithingTable() throws Exception {
        // "nethban maybe" leaves the ban on, so NETHERITE_BOOTS is still cancelled; after "nethban
        // false" the sword passes.
        assertEquals(List.of(SOUND, "[Steve] §", "smith cancelled", "smith allowed", "[Steve] §",
                SOUND, "[Steve] §", "smith cancelled", "[Steve] §", "smith allowed"),
                run("smith Steve NETHERITE_SWORD", "smith Steve DIAMOND_SWORD", "msmp Steve nethban maybe",
                        "smith Steve NETHERITE_BOOTS", "msmp Steve nethban false", "smith Steve NETHERITE_SWORD"));
    }

    @Test
    void endbanStopsEndPortalsForPlayersAndMobs() throws Exception {
        // Steve's second END_PORTAL try is cancelled with no new message, while PLAYER-type and
        // overworld entity portals pass.
        assertEquals(List.of("[Steve] §", "portal cancelled", "portal cancelled", "[Alex] §", "portal cancelled", "portal allowed",
                "entityportal cancelled", "entityportal allowed", "entityportal allowed", "[Steve] §", "portal allowed", "entityportal allowed"),
                run("portal Steve END_PORTAL", "portal Steve END_PORTAL", "portal Alex END_PORTAL", "portal Steve NETHER_PORTAL",
                        "entityportal ZOMBIE end", "entityportal PLAYER end", "entityportal ZOMBIE world", "msmp Steve endban false", "portal Steve END_PORTAL", "entityportal ZOMBIE end"));
    }

    @Test
    void msmpAnswersOnlyAPlayerWithAnOption() throws Exception {
        // Neither the console's "nethban false" nor a bare "msmp Steve" lifts the ban.
        assertEquals(List.of("[console] This command can only be run by a player.", "[Steve] §", SOUND, "[Steve] §", "smith cancelled"),
                run("msmp console nethban false", "msmp Steve", "smith Steve NETHERITE_AXE"));
    }

    @Test
    void aJoinedPlayerWithAnEmptyInventoryIsSentBackFromTheEnd() throws Exception {
        // After clicking the frame, empty-handed Steve entering the End is moved to NORMAL 0 64 0,
        // where the stub spawns players; Alex, holding a sword, is not.
        assertEquals(List.of("join allowed", "move allowed", "to THE_END 5.0 60.0 5.0", "click allowed", SOUND, "[Steve] §", "move allowed",
                "to NORMAL 0.0 64.0 0.0", "join allowed", "click allowed", "move allowed", "to THE_END 5.0 60.0 5.0", "move allowed", "to NORMAL 5.0 60.0 5.0"),
                run("join Steve", "move Steve end 5 60 5", "click Steve END_PORTAL_FRAME", "move Steve end 5 60 5", "give Alex DIAMOND_SWORD",
                        "join Alex", "click Alex END_PORTAL_FRAME", "move Alex end 5 60 5", "move Steve world 5 60 5"));
    }
}
