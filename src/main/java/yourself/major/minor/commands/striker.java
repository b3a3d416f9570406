/*
 * Calls down lightning at the named online player's location, in that player's own world. Player
 * senders need yourself.strike. Without it, the lightning hits them instead and a broadcast
 * announces it. Non-player senders need no permission. Names not found online get the configured
 * not-online text.
 */
package yourself.major.minor.commands;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import yourself.major.minor.yourself_2;

public class striker implements CommandExecutor{

  public static yourself_2 pl = yourself_2.instance;
  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
	  Logger log = Bukkit.getLogger();
	  if(sender instanceof Player){
	      if (args.length == 1){
	          Player p = (Player) sender;
	          Player p2 = Bukkit.getPlayer(args[0]);
	          if(p2 == null){
	              p.sendMessage(args[0] + " " + pl.getConfig().getString("messages.not-online"));
	              return true;
	          }
	          if(p.hasPermission("yourself.strike")){
	          	// strikeLightning is the damaging form, not the visual-only effect, so the target
	          	// can be hurt or set alight.
	          	p2.getWorld().strikeLightning(p2.getLocation());
	              log.info("Struck player " + p2.getDisplayName());
	              sender.sendMessage("§cStruck player " + p2.getDisplayName());
	          }else{
	              // Without permission the lightning hits the sender
	              p.getWorld().strikeLightning(p.getLocation());
	              log.info("Struck player " + p.getDisplayName());
	              Bukkit.broadcastMessage(p.getDisplayName() + " struck himself!");
	          }
	          return true;
	      }else{
	          sender.sendMessage("Too much/less arguments.");
	      }
		  }else{
			  if (args.length == 1){
			  Player p2 = Bukkit.getPlayer(args[0]);
			  if(p2 == null){
				  log.info(args[0] + " " + pl.getConfig().getString("messages.not-online"));
				  return true;
			      }
		  	p2.getWorld().strikeLightning(p2.getLocation());		
			  log.info("Struck player " + p2.getDisplayName());
			  return true;
			  }else{
				  log.info("Too much/less arguments.");
				  
			  }
	  }
	      // Reached after a wrong argument count from either kind of sender. The false return
	      // makes Bukkit print the usage.
	      return false;
	  }
}
