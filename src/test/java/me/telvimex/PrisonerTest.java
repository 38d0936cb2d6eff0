/*
 * Drives the plugin end to end through the stub server: each test feeds Server.run a script of
 * actions and a fresh plugins folder, then compares all printed output with an expected
 * transcript. Chat prints as "[name] message", damage steps print "is hurt" or "takes no damage",
 * and look prints every entity in the world.
 */
package me.telvimex;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// lead's cuffed list is static: each test has its own names.
public class PrisonerTest {
	/**
	 * A fresh empty folder per test, so no config or data carries over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Server.run reads one action per line; output is encoded and decoded as UTF-8 on both
		// ends.
		Server.run(new StringReader(String.join("\n", lines)), new PrintStream(out, true, "UTF-8"), folder.getRoot());
		return out.toString("UTF-8");
	}

	// What is printed after G imprisons P with the Cuffs.
	private String chained(String g, String p, String... then) throws Exception {
		// Keeps only the output after the first imprisonment line; split takes a regex, which
		// plain-letter names match literally, and index 1 throws, failing the test, if that line
		// never appears.
		return run(g + " joins op", p + " joins", g + " /cuffs", g + " rightclicks " + p, String.join("\n", then)).split("You have imprisoned " + p + "\n", 2)[1];
	}

	private static String lines(String... lines) { return String.join("\n", lines) + "\n"; }

	/**
	 * Players join at (0, 64, 0) with zero velocity and no effects.
	 */
	private static String idle(String name, String holding) { return name + " at (0.0, 64.0, 0.0) velocity (0.0, 0.0, 0.0) holding " + holding; }

	@Test
	public void startLogsAndDisableWritesConfig() throws Exception {
		List<String> logged = new ArrayList<>();
		// Collects each record logged as Prisoner; add returns true, so records still pass the
		// filter.
		Logger.getLogger("Prisoner").setFilter(record -> logged.add(record.getMessage()));
		// An empty script only runs onEnable and then onDisable.
		run();
		assertEquals("[The Magnificient Prisoner Plugin has been loaded.]", logged.toString());
		assertEquals("# No settings yet.\n", new String(Files.readAllBytes(folder.getRoot().toPath().resolve("Prisoner/config.yml"))));
	}

	@Test
	public void cuffsCommandGivesCuffs() throws Exception {
		// Ben joined without op and is expected to get no reply to his own /cuffs.
		assertEquals(lines("[Ann] You gave yourself cuffs", "[console] Console cannot give itself Cuffs!", "[console] You gave cuffs to Ben",
				"[Ben] You were given cuffs by console", "[Ann] Zed is not online", idle("Ann", "BLAZE_ROD named Cuffs"), idle("Ben", "BLAZE_ROD named Cuffs")),
			run("Ann joins op", "Ben joins", "Ann /cuffs", "console /cuffs", "console /cuffs Ben", "Ann /cuffs Zed", "Ben /cuffs", "look"));
	}

	@Test
	public void guardImprisonsLeadsAndReleases() throws Exception {
		String al = "Al at (4.0, 64.0, 1.0) velocity (0.0, 0.0, 0.0) holding BLAZE_ROD named Cuffs";
		// This is (-1, 0, -1) normalised, each part -1/√2: the offset from Bo's new spot (1, 64,
		// 1) to Al, still at (0, 64, 0).
		String bo = "Bo at (1.0, 64.0, 1.0) velocity (-0.7071067811865475, 0.0, -0.7071067811865475) effects [SLOW 4, JUMP -8] holding BLAZE_ROD named Cuffs";
		// After Al's left click, look lists only Al and Bo, so the pig is expected to be gone.
		assertEquals(lines("[Al] This player is already a prisoner ", "[console] You gave cuffs to Bo", "[Bo] You were given cuffs by console", "[Bo] You cant imprison as a prisoner! ",
				al, bo, "Pig at (1.0, 64.0, 1.0) velocity (0.0, 0.0, 0.0) effects [INVISIBILITY 3, DAMAGE_RESISTANCE 6] tagged [Bo] leashed to Al",
				"[Bo] You are no longer a prisoner of Al", "[Al] You have rid yourself of the prisoner Bo", al, bo),
			chained("Al", "Bo", "Bo rightclicks Al", "Al rightclicks Bo", "console /cuffs Bo", "Bo rightclicks Al",
				"wait 21", "Bo moves 1 64 1", "wait 1", "Al moves 4 64 1", "look", "Al leftclicks", "look"));
	}

	@Test
	public void prisonerTakesNoFallDamageAndGuardCannotHitHim() throws Exception {
		// Only the guard Di's hit is cancelled; Fi's hit on Ed lands.
		assertEquals(lines("[Fi] You gave yourself cuffs", "[Ny] You have become a prisoner to Fi", "[Fi] You have imprisoned Ny", "Ed takes no damage",
				"[Di] You cant hit a prisoner, while they are chained up!", "Ed takes no damage", "Ed is hurt", "[Ed] You are no longer a prisoner of Di", "[Di] You have rid yourself of the prisoner Ed"),
			chained("Di", "Ed", "Fi joins op", "Ny joins", "Fi /cuffs", "Fi rightclicks Ny", "Ed falls", "Di hits Ed", "Fi hits Ed", "Di leftclicks"));
	}

	@Test
	public void guardDyingOrQuittingFreesPrisoner() throws Exception {
		// The dies step only fires the event, so Gil stays listed.
		assertEquals(lines("[Hal] Your guard has died!", "Hal is hurt", idle("Gil", "BLAZE_ROD named Cuffs"), idle("Hal", "AIR")),
			chained("Gil", "Hal", "Gil dies", "Hal falls", "look"));
		// Quitting removes Ian from the world.
		assertEquals(lines("[Jo] You have escaped through disconnection of your guard!", "Jo is hurt", idle("Jo", "AIR")), chained("Ian", "Jo", "Ian quits", "Jo falls", "look"));
	}

	@Test
	public void prisonerDyingOrQuittingTellsGuard() throws Exception {
		String kim = idle("Kim", "BLAZE_ROD named Cuffs"), lu = idle("Lu", "AIR");
		assertEquals(lines("[Kim] Your prisoner has died!", kim, lu, "[Mo] You have become a prisoner to Kim", "[Kim] You have imprisoned Mo",
				"[Kim] Your prisoner has escaped through disconnection!", kim, lu),
			chained("Kim", "Lu", "Lu dies", "look", "Mo joins", "Kim rightclicks Mo", "Mo quits", "look"));
	}
}
