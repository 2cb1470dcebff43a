// Stand-in for Bukkit's EventHandler. No event is cancelled here.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler{
	boolean ignoreCancelled() default false;
}
