/*
 * Keeps the plugin's raining-world list in step with weather changes, and forwards each lightning
 * strike's location to the plugin for a drop roll.
 */
package us.Bridanex.ItemRain;

import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.LightningStrikeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class RainListener implements Listener{
	@EventHandler(ignoreCancelled = true)
	public void onRain(WeatherChangeEvent event){
		World w = event.getWorld();
		// True means rain is starting, so the world joins the drop cycle.
		if(event.toWeatherState()){
			ItemRain.instance.addWorld(w);
		}else{
			ItemRain.instance.removeWorld(w);
		}
	}
	@EventHandler
	public void onLightning(LightningStrikeEvent e){
		ItemRain.instance.onLightning(e.getLightning().getLocation());
	}
}
