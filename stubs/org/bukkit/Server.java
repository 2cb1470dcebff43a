// Stand-in for a Minecraft server and its console, plugin manager and scheduler.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	final Map<String, World> worlds = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final List<Runnable> tasks = new ArrayList<>();
	long ticks;

	public static void main(String[] args) throws Exception{
		Server s = new Server();
		s.start(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while(in.hasNext()){
			String c = in.next();
			if(c.equals("tick")){
				s.tick(in.nextLong());
			}else if(c.equals("rain") || c.equals("clear")){
				s.getWorld(in.next()).setStorm(c.equals("rain"));
			}else{
				World w = s.getWorld(in.next());
				Location l = new Location(w, in.nextDouble(), in.nextDouble(), in.nextDouble());
				if(c.equals("join")){
					w.getPlayers().add(new Player(l));
				}else{
					w.strikeLightning(l);
				}
			}
		}
	}
	public void start(File pluginsFolder) throws Exception{
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) yml.get("name"));
		plugin.onEnable();
	}
	public Server getPluginManager(){
		return this;
	}
	public List<World> getWorlds(){
		return new ArrayList<>(worlds.values());
	}
	public World getWorld(String name){
		// An unknown name creates a new world here, unlike Bukkit, whose getWorld gives null for
		// it.
		return worlds.computeIfAbsent(name, World::new);
	}
	public void registerEvents(Listener listener, Object plugin){
		listeners.add(listener);
	}
	public void callEvent(Object event) throws Exception{
		for(Listener l : listeners){
			for(Method m : l.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)){
					m.invoke(l, event);
				}
			}
		}
	}
	/**
	 * Returns no task id here, unlike Bukkit's scheduleSyncRepeatingTask, which returns one.
	 */
	public void scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period){
		long[] next = {ticks + delay};
		tasks.add(() -> {
			if(ticks == next[0]){
				next[0] += period;
				task.run();
			}
		});
	}
	public void tick(long n){
		for(; n > 0; n--){
			ticks++;
			for(Runnable t : tasks){
				t.run();
			}
		}
	}
}
