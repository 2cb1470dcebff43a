// Stand-in for Bukkit's WeatherChangeEvent.
package org.bukkit.event.weather;

import org.bukkit.World;

public class WeatherChangeEvent{
	final World world;
	final boolean to;

	public WeatherChangeEvent(World world, boolean to){
		this.world = world;
		this.to = to;
	}
	public World getWorld(){
		return world;
	}
	public boolean toWeatherState(){
		return to;
	}
}
