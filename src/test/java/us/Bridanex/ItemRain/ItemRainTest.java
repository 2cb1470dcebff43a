/*
 * Drives the ItemRain plugin through the stub server. start writes an optional config.yml into a
 * fresh temporary plugins folder, lets the server build and enable the plugin, and hands back
 * ItemRain.instance. join adds a player to a world. Each test then turns storms on or off, strikes
 * lightning and advances ticks, and checks the locations that World records for each drop.
 */
package us.Bridanex.ItemRain;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ItemRainTest{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * JUnit builds a new test object for each test, so each test gets its own server, worlds and
	 * task list.
	 */
	Server s = new Server();

	ItemRain start(String config) throws Exception{
		File folder = tmp.newFolder();
		if(config != null){
			// newFolder(parent, child) creates an ItemRain folder inside the fresh plugins folder.
			// With a null config, nothing exists there before start.
			Files.write(tmp.newFolder(folder.getName(), "ItemRain").toPath().resolve("config.yml"), config.getBytes());
		}
		s.start(folder);
		return ItemRain.instance;
	}
	World join(String world){
		World w = s.getWorld(world);
		// Every player stands at 100, 70, -50, so joining one world twice gives two players and
		// two drops for each rain round.
		w.getPlayers().add(new Player(new Location(w, 100, 70, -50)));
		return w;
	}

	@Test
	public void writesTheDefaultConfig() throws Exception{
		ItemRain p = start(null);
		assertTrue(new File(p.dataFolder, "config.yml").exists());
		assertEquals(4, p.ITEMS.size());
		for(Material m : p.ITEMS){
			assertFalse(m.isBlock());
		}
	}

	@Test
	public void rainDropsAbovePlayersUntilItClears() throws Exception{
		// setStorm goes through Bukkit.server, and join and setStorm run here before start would
		// set it. The plugin is not enabled yet, so its listener never sees this first storm.
		Bukkit.server = s;
		World w = join("world");
		w.setStorm(true);
		start("normal-chance: 1\n");
		join("world");
		s.tick(39);
		assertEquals(2, w.drops.size());
		w.setStorm(true);
		s.tick(1);
		assertEquals(4, w.drops.size());
		for(Location l : w.drops){
			// y 90 is 20 above the players' 70. x and z stay within 96 to 105 and -54 to -45,
			// around the players' 100 and -50.
			assertEquals(90, l.y, 0);
			assertTrue(l.x >= 96 && l.x <= 105 && l.z >= -54 && l.z <= -45);
		}
		w.setStorm(false);
		s.tick(40);
		// The count stays at 4 over 40 more ticks, so clearing the storm stops the drops.
		assertEquals(4, w.drops.size());
	}

	@Test
	public void lightningDropsWithinTwoBlocksAboveIt() throws Exception{
		start("thunder-chance: 1\n");
		World w = s.getWorld("world");
		Set<Double> seen = new HashSet<>();
		for(int i = 0; i < 200; i++){
			// With 200 strikes at the same spot, every whole offset from -2 to 2 must show up on x
			// or z.
			w.strikeLightning(new Location(w, 0, 60, 0));
		}
		for(Location l : w.drops){
			// Lightning drops land 20 above the strike's y of 60.
			assertEquals(80, l.y, 0);
			seen.add(l.x);
			seen.add(l.z);
		}
		assertEquals(200, w.drops.size());
		assertEquals(new HashSet<>(Arrays.asList(-2.0, -1.0, 0.0, 1.0, 2.0)), seen);
	}

	@Test
	public void worldListLimitsRainAndLightning() throws Exception{
		// Only world a is listed, so world b's storm, player and strike must give nothing.
		start("use-world-list: true\nworlds: [a]\nnormal-chance: 1\nthunder-chance: 1\n");
		for(String world : new String[]{"a", "b"}){
			World w = join(world);
			w.setStorm(true);
			w.strikeLightning(new Location(w, 0, 60, 0));
		}
		s.tick(20);
		// One strike gives one drop, as in the lightning test, so the rain gives the other drop.
		assertEquals(2, s.getWorld("a").drops.size());
		assertEquals(0, s.getWorld("b").drops.size());
	}

	@Test
	public void readsChancesAndItems() throws Exception{
		// A quarter written as a decimal, a percent and a fraction must all read as 0.25.
		for(String c : new String[]{"0.25", "25%", "1/4"}){
			ItemRain p = start("normal-chance: " + c + "\nthunder-chance: " + c);
			assertEquals(0.25, p.normalChance, 1e-9);
			assertEquals(0.25, p.thunderChance, 1e-9);
		}
		// 1/2/3 reads as 0.5, so only the first division counts. The items mix an old numeric id,
		// a name without underscores and a lowercase name.
		ItemRain p = start("normal-chance: 1/2/3\nuse-item-list: true\nitems: [264, DiamondSword, golden_apple]");
		assertEquals(0.5, p.normalChance, 0);
		assertEquals(Arrays.asList(Material.DIAMOND, Material.DIAMOND_SWORD, Material.GOLDEN_APPLE), p.ITEMS);
	}

	@Test
	public void dropsNothingWithoutMatchingItems() throws Exception{
		// No material matches none, so the item list is empty and neither rain nor lightning drops
		// anything.
		start("use-item-list: true\nitems: [none]\nnormal-chance: 1\nthunder-chance: 1");
		World w = join("world");
		w.setStorm(true);
		w.strikeLightning(new Location(w, 0, 60, 0));
		s.tick(20);
		assertEquals(0, w.drops.size());
	}
}
