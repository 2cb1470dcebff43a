// Stand-in for Bukkit's World: its players, weather, lightning and drops.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.weather.*;
import org.bukkit.inventory.ItemStack;

public class World{
	final String name;
	final List<Player> players = new ArrayList<>();
	public final List<Location> drops = new ArrayList<>();
	boolean storm;

	World(String name){
		this.name = name;
	}
	public String getName(){
		return name;
	}
	public List<Player> getPlayers(){
		return players;
	}
	public void setStorm(boolean storm) throws Exception{
		Bukkit.server.callEvent(new WeatherChangeEvent(this, storm));
		this.storm = storm;
	}
	public boolean hasStorm(){
		return storm;
	}
	public void strikeLightning(Location l) throws Exception{
		Bukkit.server.callEvent(new LightningStrikeEvent(new LightningStrike(l)));
	}
	/**
	 * Keeps the exact spot and returns nothing. Bukkit's offsets the drop a little and returns the
	 * Item.
	 */
	public void dropItemNaturally(Location l, ItemStack item){
		drops.add(l);
		System.out.println("Dropped " + item.getType() + " at " + name + " " + l.x + " " + l.y + " " + l.z);
	}
}
