// Stand-in for Bukkit's Bukkit.
package org.bukkit;

public class Bukkit{
	public static Server server;

	/**
	 * Bukkit returns a BukkitScheduler; this stub returns the Server itself.
	 */
	public static Server getScheduler(){
		return server;
	}
}
