/*
 * Turns the red-named "Cuffs" blaze rod into handcuffs: right-clicking a player with it makes the
 * clicker a guard and the clicked player a prisoner. The leash is attached to an invisible baby
 * pig that a repeating task teleports onto the prisoner every tick. Pairings live in the prisoner
 * map and the static cuffed list; the damage and move handlers read them to cancel prisoner fall
 * damage, stop a guard hitting their own prisoner, slow the prisoner and pull them toward a moving
 * guard. Death or disconnect of either side, or the guard left-clicking air with the cuffs, ends a
 * pairing by clearing both structures and removing the tagged pig near the prisoner.
 */
package me.telvimex.kitpvp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import me.telvimex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class lead implements Listener {
	//Prison code file.
	public Main plugin;

	public lead(Main instance) {
		this.plugin = instance;
	}
	

	/**
	 * Guard-to-prisoner pairing: guard "Alex" holding prisoner "Sam" is stored as "Alex*" ->
	 * "Samp*", and handlers strip the suffixes with replace to get names back for getPlayer.
	 */
	private HashMap<String, String> prisoner = new HashMap<String, String>();
	/**
	 * Names of cuffed players, static so it is shared by every lead instance; it blocks cuffing a
	 * prisoner twice, stops prisoners cuffing others and marks whose fall damage is cancelled.
	 */
	private static ArrayList<String> cuffed = new ArrayList<String>();
	//Tie up
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEntityEvent e)
	{
		final Player p = e.getPlayer();
		final Entity clicked = e.getRightClicked();
		if (!(clicked instanceof Player))
			return;
		final Player target = (Player) clicked;
		// Only a blaze rod whose display name equals ChatColor.RED + "Cuffs", as made by the cuffs
		// command, acts as cuffs.
		if (p.getItemInHand().getType() == Material.BLAZE_ROD)
			if (((clicked instanceof Player) && (p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Cuffs"))))
			{
			if (cuffed.contains(clicked.getName()))
				p.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "This player is already a prisoner ");
				else if (cuffed.contains(p.getName()))
					p.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "You cant imprison as a prisoner! ");
				else {
			        target.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "You have become a prisoner to " + ChatColor.DARK_GRAY + p.getName());
					p.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "You have imprisoned " + ChatColor.DARK_GRAY + target.getName());
					// The leash goes on an invisible, damage-resistant baby pig rather than on the
					// player; the task below keeps the pig on the prisoner so the lead appears to
					// run from guard to prisoner.
					final Pig glue = ((Pig) target.getWorld().spawnEntity(target.getLocation(), EntityType.PIG));
					glue.setBaby();
					glue.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 180000000, 3));
					glue.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 180000000, 6));
					glue.setBreed(false);
					glue.setLeashHolder(p);
					// The metadata key is the prisoner's name, which is how each cleanup handler
					// later tells this pig from other pigs.
					glue.setMetadata(target.getName(),new FixedMetadataValue(plugin, true));
					cuffed.add(target.getName());
			        prisoner.put(p.getName() + "*", clicked.getName() + "p*");
			            // The task id sits in a one-element array so the anonymous Runnable, which
			            // can capture only final locals, can read the id assigned after scheduling
			            // and cancel itself.
			            final int[] task = new int[1];
			            task[0] = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() 
			            {
			              public void run() 
			              {
			            	  // Runs every tick after a 20-tick delay; once the pig reports dead,
			            	  // as after a cleanup handler removes it, the task cancels itself.
			            	  if (!glue.isDead()) {
			            		  glue.teleport(target.getLocation());
			            	  } else
				            	  plugin.getServer().getScheduler().cancelTask(task[0]);
			              }
			            }
			            ,20L, 1L); 
				 }
			}
	}
	//stop taken damage from falling
	@EventHandler
	public void onDamage(EntityDamageEvent e)
	{
	    Entity victim = e.getEntity();
	    if ((victim instanceof Player)) {
	    	Player p = (Player)victim;
	    	// Only falls are cancelled and only for cuffed players, who can be flung by the
	    	// setVelocity pull in onPrisonguard.
	    	if ((cuffed.contains(p.getName())) && (e.getCause() == DamageCause.FALL)) {
	    		e.setCancelled(true);
	    	}
	    }
	}
	//Stop guard from hurting their chained prisoner.
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
	    Entity entity = e.getDamager();
	    Entity victim = e.getEntity();
	    if ((entity instanceof Player)) {
	    	Player p = (Player)entity;
	    	if ((victim instanceof Player)) {
	    	Player v = (Player)victim;
	    	// Rebuilds "Samp*" from the victim and compares it with the attacker's entry, so only
	    	// a guard hitting their own prisoner is cancelled; get returns null for non-guards,
	    	// which never equals, and other players can still hit the prisoner.
	    	if ((v.getName() + "p*").equals(prisoner.get(p.getName() + "*"))) {
	    		e.setCancelled(true);
	    		p.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "You cant hit a prisoner, while they are chained up!");
	    	}
	    }
	    }
}
	//Guard Dying
	@EventHandler
	public void onPlayerDeath(EntityDeathEvent e) {
	    LivingEntity entity = e.getEntity();
	    if ((entity instanceof Player)) {
	    	Player p = (Player)entity;
	    	// Runs when the dying player is a guard: the prisoner is freed and told, and the
	    	// pairing is dropped.
	    	if ((prisoner.containsKey(p.getName() + "*"))) {
	    	String s=prisoner.get(p.getName() + "*");
	    	String t=s.replace("p*","");
	    	Player pr=Bukkit.getServer().getPlayer(t);
	    	cuffed.remove(pr.getName());
	    	pr.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "Your guard has died!");
	    	prisoner.remove(p.getName() + "*");
	    	// The pig is searched for within 3 blocks of the prisoner on each axis, because the
	    	// tick task keeps it at the prisoner's location; only pigs tagged with the prisoner's
	    	// name are removed.
	    	Collection<Entity> radius = pr.getNearbyEntities(3, 3, 3);
            for (Entity ent : radius)
            {
                if (ent instanceof Pig)
                    if (ent.hasMetadata(pr.getName() + ""))
                        ent.remove();
            }
	    	return;
	    }
	    }
		
	}
	//Prisoner dying
	@EventHandler
	public void onPrisonerDeath(EntityDeathEvent e) {
	    LivingEntity entity = e.getEntity();
	    if ((entity instanceof Player)) {
	    	Player p = (Player)entity;
	    	// A prisoner has no key of their own, so the guard's key is found by scanning every
	    	// entry for the value equal to this player's name plus "p*"; s keeps the last match.
	    	if ((prisoner.values().contains(p.getName() + "p*"))) {
	    	String s="";
	    	for (String g : prisoner.keySet()) if (prisoner.get(g).equals(p.getName() + "p*")) s=g;
	    	// Removing "*" from a key such as "Alex*" gives the guard's name "Alex".
	    	String t=s.replace("*","");
	    	Player pr=Bukkit.getServer().getPlayer(t);
	    	cuffed.remove(p.getName());
	    	pr.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "Your prisoner has died!");
	    	prisoner.remove(s);
	    	// Here p is the prisoner, so the pig search centres on the dying player.
	    	Collection<Entity> radius = p.getNearbyEntities(3, 3, 3);
            for (Entity ent : radius)
            {
                if (ent instanceof Pig)
                    if (ent.hasMetadata(p.getName() + ""))
                        ent.remove();
            }
	    	return;
	    }
	    }
		
	}
	@EventHandler
	public void onPrisoner(PlayerMoveEvent e)
	{
	    Player p = e.getPlayer();
        // Every move by a prisoner reapplies slowness at amplifier 4 for 60 ticks, so the effect
        // lingers about three seconds after they stop, alongside a jump effect at amplifier -8.
        if (prisoner.values().contains(p.getName() + "p*")) {
        	p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 4));
        	p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 60, -8));
        }
	  }
	//Pulling Prisoner back if they try flee
	@EventHandler
	public void onPrisonguard(PlayerMoveEvent e)
	{
	    Player p = e.getPlayer();
	    if (prisoner.containsKey(p.getName() + "*")) {
	    String s=prisoner.get(p.getName() + "*");
	    String t=s.replace("p*","");
	    Player pr=Bukkit.getServer().getPlayer(t);

	    // The pull happens only while the guard holds the cuffs and has changed x or z; head turns
	    // and purely vertical moves are ignored.
	    if ((p.getItemInHand().getType().equals(Material.BLAZE_ROD)) && (p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Cuffs")))
        if (((e.getFrom().getX() != e.getTo().getX()) || (e.getFrom().getZ() != e.getTo().getZ())))
        {
        	// Velocity is the unit vector from prisoner to guard: guard at x=10 and prisoner at
        	// x=4 with equal y and z gives (1,0,0), a speed of one toward the guard on each
        	// qualifying step.
        	Vector direction = p.getLocation().toVector().subtract(pr.getLocation().toVector()).normalize();
        	pr.setVelocity(direction);
        }	
	  }
	}
	//Prisoner disconnecting
	@EventHandler
	public void onPrisonerQuit(PlayerQuitEvent e) {
	    final Player p = e.getPlayer();
	    // Same cleanup as a prisoner death, run while the leaving prisoner is still in the world
	    // so their nearby pig can be found.
	    if ((prisoner.values().contains(p.getName() + "p*"))) {
    	String s="";
    	for (String g : prisoner.keySet()) if (prisoner.get(g).equals(p.getName() + "p*")) s=g;
    	String t=s.replace("*","");
    	Player pr=Bukkit.getServer().getPlayer(t);
    	cuffed.remove(p.getName());
    	pr.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "Your prisoner has escaped through disconnection!");
    	prisoner.remove(s);
    	Collection<Entity> radius = p.getNearbyEntities(3, 3, 3);
        for (Entity ent : radius)
        {
            if (ent instanceof Pig)
                if (ent.hasMetadata(p.getName() + ""))
                    ent.remove();
        }
    	return;
    }
		
}
	//Guard disconnecting
	@EventHandler
	public void onGuardQuit(PlayerQuitEvent e) {
	    Player p = e.getPlayer();
	    // A guard leaving frees their prisoner and removes the pig found around that prisoner.
	    if (prisoner.containsKey(p.getName() + "*")) {
	    	String s= prisoner.get(p.getName() + "*");
	    	String t=s.replace("p*","");
	    	Player pr=Bukkit.getServer().getPlayer(t);
	    	cuffed.remove(pr.getName());
	    	pr.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "You have escaped through disconnection of your guard!");
	    	prisoner.remove(p.getName() + "*");
	    	Collection<Entity> radius = pr.getNearbyEntities(3, 3, 3);
            for (Entity ent : radius)
            {
                if (ent instanceof Pig)
                    if (ent.hasMetadata(pr.getName() + ""))
                        ent.remove();
            }
	    	return;
	    }
		
	}
	//Cut the rope
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerInteract(PlayerInteractEvent e)
	{
	    Player p = e.getPlayer();
	    if(p.getItemInHand().getType() == Material.BLAZE_ROD){
            // Only left-clicking air with the cuffs releases a prisoner; left-clicking a block or
            // right-clicking leaves the pairing in place.
            if (((e.getAction() == Action.LEFT_CLICK_AIR) && (p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.RED + "Cuffs")))) {
                if (prisoner.containsKey(p.getName() + "*"))
                {
                String s=prisoner.get(p.getName() + "*");
                String t=s.replace("p*","");
                Player pr=Bukkit.getServer().getPlayer(t);
                prisoner.remove(p.getName() + "*");
                pr.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "You are no longer a prisoner of " + ChatColor.DARK_GRAY +p.getName());
            	cuffed.remove(pr.getName());
    	p.sendMessage(ChatColor.GOLD + "" + ChatColor.ITALIC + "You have rid yourself of the prisoner " + ChatColor.DARK_GRAY + pr.getName());
            	// The pig is found around the released prisoner, where the tick task keeps it, and
            	// its removal also stops that task.
            	Collection<Entity> radius = pr.getNearbyEntities(3, 3, 3);
            for (Entity ent : radius)
            {
                if (ent instanceof Pig)
                    if (ent.hasMetadata(pr.getName() + ""))
                        ent.remove();
            }
    	return;
            }
            } 
          }
	}
}
