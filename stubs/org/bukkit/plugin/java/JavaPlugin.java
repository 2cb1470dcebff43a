// Stand-in for Bukkit's JavaPlugin: a plugin's data folder, server and settings.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin{
	// Set by the server before onEnable.
	public File dataFolder;
	FileConfiguration config;

	public Server getServer(){
		return Bukkit.server;
	}
	// Copies config.yml out of the plugin into its data folder, when that has none.
	public void saveDefaultConfig(){
		File file = new File(dataFolder, "config.yml");
		if(file.exists()){
			return;
		}
		dataFolder.mkdirs();
		try(InputStream in = getClass().getResourceAsStream("/config.yml")){
			Files.copy(in, file.toPath());
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}
	public void onEnable(){
	}
}
