/*
 * Drops random items above players in worlds where it is raining, once per configured interval,
 * and near lightning strikes. setupConfig fills the item pool, interval, radius and chance fields
 * from the config; it runs before the task is scheduled because tickLength sets the task's period.
 * The raining-world list is shared with RainListener through addWorld and removeWorld, and
 * randomizer reads it every interval under the same lock. Each drop is rolled by comparing a
 * random float in [0,1) with a chance field.
 */
package us.Bridanex.ItemRain;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemRain extends JavaPlugin {
	
	/**
	 * Set first in onEnable, before the listener is registered, because RainListener reaches the
	 * plugin only through this field.
	 */
	public static ItemRain instance;
	public Object lock = new Object();
	/**
	 * Pool of drop materials, filled once by setupConfig. If it is empty, both drop paths skip
	 * before calling randomMaterial.
	 */
	public ArrayList<Material> ITEMS = new ArrayList<Material>(); 
	private ArrayList<World> WORLDS = new ArrayList<World>();
	public boolean useWorldList = false;
	public List<String> worldList = null;
	public int tickLength = 20;
	public int dropRadius = 10;
	public double normalChance = 0.5;
	/**
	 * A drop happens when a random float is at most the chance, so 0.5 drops about half the time
	 * and 1 or more drops every time.
	 */
	public double thunderChance = 0.5;
	
	public void onEnable(){
		instance = this;
		setupConfig();
		getServer().getPluginManager().registerEvents(new RainListener(), this);
		// Worlds that already rain at start are added too.
		for(World w : getServer().getWorlds()){
			if(w.hasStorm()){
				addWorld(w);
			}
		}
		
		// Delay and period are both tickLength, so the default of 20 ticks is one second at the
		// normal tick rate.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, new Runnable() {
			
			@Override
			public void run() {
				instance.randomizer();
			}
		}, tickLength, tickLength);
	}

	public void addWorld(World w){
		synchronized(lock){
			// The contains check keeps each world in the list once, so a world is visited once per
			// cycle.
			if(!WORLDS.contains(w)){
				WORLDS.add(w);
			}
		}
	}
	public void removeWorld(World w){
		synchronized(lock){
			WORLDS.remove(w);
		}
	}
	public List<World> getWorlds(){
		synchronized(lock){
			return WORLDS;
		}
	}
	
	private void setupConfig(){
		saveDefaultConfig();
		useWorldList = getConfig().getBoolean("use-world-list", false);
		worldList = getConfig().getStringList("worlds");
		
		if(getConfig().getBoolean("use-item-list", false)){
			// An Integer entry is looked up as a numeric material id, and any other entry is
			// matched by name. For example, "goldingot" matches GOLD_INGOT once underscores are
			// removed and case is ignored.
			for(Object i : getConfig().getList("items")){
				if(i instanceof Integer){
					if(Material.getMaterial((Integer)i) != null){
						ITEMS.add(Material.getMaterial((Integer)i));
					}
				}else{
					for(Material m : Material.values()){
						if(m.name().equalsIgnoreCase((String)i)){
							// An entry listed twice adds its material twice, so that material is
							// picked twice as often.
							ITEMS.add(m);
						}else if(m.name().replace("_", "").equalsIgnoreCase((String)i)){
							ITEMS.add(m);
						}
					}
				}
			}
		}else{
			// Without an item list, the pool holds every material that is not a block.
			for(Material i : Material.values()){
				if(!i.isBlock()){
					ITEMS.add(i);
				}
			}
		}
		tickLength = getConfig().getInt("tick-length", 20);
		dropRadius = getConfig().getInt("drop-radius", 10);
		// Accepted forms are a YAML double used as-is, "25%" giving 0.25, "1/4" giving 0.25, or a
		// plain numeric string. A value with more than one slash keeps the 0.5 default.
		if(getConfig().isDouble("normal-chance")){
			normalChance = getConfig().getDouble("normal-chance", 0.5f);
		}else if(getConfig().getString("normal-chance", "50%").contains("%")){
			normalChance = Double.parseDouble(getConfig().getString("normal-chance", "50%").replace("%", ""))/100f;
		}else if(getConfig().getString("normal-chance", "50%").contains("/")){
			String[] data = getConfig().getString("normal-chance", "50%").split("/");
			if(data.length != 2){
				System.out.println("[ItemRain] Error: Diving sign in wrong place!");
			}else{
				normalChance = Double.parseDouble(data[0])/Double.parseDouble(data[1]);
			}
		}else{
			normalChance = Double.parseDouble(getConfig().getString("normal-chance", "50%"));
		}
		if(getConfig().isDouble("thunder-chance")){
			thunderChance = getConfig().getDouble("thunder-chance", 0.5f);
		}else if(getConfig().getString("thunder-chance", "50%").contains("%")){
			thunderChance = Double.parseDouble(getConfig().getString("thunder-chance", "50%").replace("%", ""))/100f;
		}else if(getConfig().getString("thunder-chance", "50%").contains("/")){
			String[] data = getConfig().getString("thunder-chance", "50%").split("/");
			if(data.length != 2){
				System.out.println("[ItemRain] Error: Diving sign in wrong place!");
			}else{
				thunderChance = Double.parseDouble(data[0])/Double.parseDouble(data[1]);
			}
		}else{
			thunderChance = Double.parseDouble(getConfig().getString("thunder-chance", "50%"));
		}
		
		System.out.println("[ItemRain] Chance of normal item drop: " + normalChance);
		System.out.println("[ItemRain] Chance of thunder item drop: " + thunderChance);
	}
	
	public boolean isInteger(String input){  
	   try{  
	      Integer.parseInt(input);  
	      return true;  
	   }catch( Exception e){  
	      return false;  
	   }  
	}
	
	public boolean isAllowed(String world_name){
		// The world list is checked only when use-world-list is on. Otherwise every world passes.
		if(useWorldList && !worldList.contains(world_name)){
			return false;
		}
		return true;
	}
	
	public void randomizer(){
		synchronized(lock){
			// Only worlds added at start or by the weather listener are visited, so drops happen
			// only while it rains there.
			for(World w : getWorlds()){
				if(!isAllowed(w.getName())){
					continue;
				}
				for(Player p : w.getPlayers()){
					// Each player gets an independent roll every cycle.
					if(!ITEMS.isEmpty() && random() <= normalChance){
						Location l = p.getLocation();
						int x = dropRadius;
						// The half is rounded up. For a radius of 10, the offset is
						// 1..10 minus 5, so -4..5 blocks. The item spawns 20 blocks above the
						// player. dropRadius must be positive, or nextInt throws.
						w.dropItemNaturally(l.add(((random(x)+1)-Math.ceil(x/2.0)), 20.0, ((random(x)+1)-Math.ceil(x/2.0))), new ItemStack(randomMaterial()));
					}
				}
			}
		}
	}

	public void onLightning(Location l) {
		if(!isAllowed(l.getWorld().getName())){
			return;
		}
		// One roll per strike, using the thunder chance.
		if(!ITEMS.isEmpty() && random() <= thunderChance){
			// A fixed radius of 5 gives offsets of 1..5 minus 3, so -2..2.
			int x = 5;
			l.getWorld().dropItemNaturally(l.add(((random(x)+1)-Math.ceil(x/2.0)), 20.0, ((random(x)+1)-Math.ceil(x/2.0))), new ItemStack(randomMaterial()));
		}		
	}
	
	public float random(){
		return new Random().nextFloat();
	}
	public int random(int x){
		return new Random().nextInt(x);
	}
	
	public Material randomMaterial(){
		// Uniform pick from index 0 to size-1, so callers must make sure the pool is not empty.
		return ITEMS.get(new Random().nextInt(ITEMS.size()));
	}
}
