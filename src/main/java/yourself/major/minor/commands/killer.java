/*
 * Kills the online player named by the single argument by setting their health to 0. A player
 * sender without yourself.kill has their own health set to 0 instead, and a message is broadcast.
 * Non-player senders need no permission. Names not found online get the configured not-online
 * text.
 */
package yourself.major.minor.commands;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import yourself.major.minor.yourself_2;

public class killer implements CommandExecutor{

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
          if(p.hasPermission("yourself.kill")){
              p2.setHealth(0.0);
              log.info("Killed player " + p2.getDisplayName());
              sender.sendMessage("§cKilled player " + p2.getDisplayName());
          }else{
              // Without permission the sender kills himself
              p.setHealth(0.0);
              log.info("Killed player " + p.getDisplayName());
              // The broadcast reaches every online player, not just the sender.
              Bukkit.broadcastMessage(p.getDisplayName() + " killed himself!");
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
			  p2.setHealth(0.0);
			  log.info("Killed player " + p2.getDisplayName());
			  return true;
		  }else{
			  log.info("Too much/less arguments.");
			  
		  }
	  }
      return false;
  }
}
