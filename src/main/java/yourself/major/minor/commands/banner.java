/*
 * Handles the ban command when it is given exactly one name. If that player is online, it kicks
 * them with the configured admin message and then bans them; otherwise it bans the offline record
 * looked up by that name. A player sender needs the yourself.ban permission. Without it, the
 * ban-mode setting decides whether the sender bans themself or only gets the ban-no-perm message.
 * Non-player senders skip the permission check entirely.
 */
package yourself.major.minor.commands;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import yourself.major.minor.yourself_2;

public class banner implements CommandExecutor{

  /**
   * This is read once, when the class is first initialised. yourself_2 must therefore set instance
   * before constructing this executor, as its onEnable does, or pl stays null for the life of the
   * class.
   */
  public static yourself_2 pl = yourself_2.instance;

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
	  Logger log = Bukkit.getLogger();
	  if(sender instanceof Player){
      if (args.length == 1){
          Player p = (Player) sender;
          // getPlayerExact matches only a full name. A partial name such as "ste" finds no one
          // online, so it drops into the offline branch and bans that literal name.
          Player p2 = Bukkit.getPlayerExact(args[0]);
          if(p2 == null){
          	OfflinePlayer p2o = Bukkit.getOfflinePlayer(args[0]);	
              if(p.hasPermission("yourself.ban")){
                  p2o.setBanned(true);
                  log.info("Banned player " + args[0]);
                  sender.sendMessage("§cBanned player " + args[0]);
              }else{
              	   // In ban mode a sender without permission bans himself
              	   if(pl.getConfig().getString("ban-mode").equalsIgnoreCase("true")){
              		p.kickPlayer(pl.getConfig().getString("messages.selfban"));
              		p.setBanned(true);
              		log.info("Banned player " + p.getDisplayName());
              	}else{
              		sender.sendMessage(pl.getConfig().getString("messages.ban-no-perm"));
              	}
              }
          	return true;
          }
          if(p.hasPermission("yourself.ban")){
              // The kick happens before the ban, so an online target is removed at once and sees
              // the admin ban message.
              p2.kickPlayer(pl.getConfig().getString("messages.Admin-ban-message"));
              p2.setBanned(true);
              log.info("Banned player " + p2.getDisplayName());
              sender.sendMessage("§cBanned player " + p2.getDisplayName());
          }else{
          	   // ban-mode is read as a string and compared ignoring case, so "TRUE" or "True" also
          	   // turns on self-banning.
          	   if(pl.getConfig().getString("ban-mode").equalsIgnoreCase("true")){
          		p.kickPlayer(pl.getConfig().getString("messages.selfban"));
          		p.setBanned(true);
          		log.info("Banned player " + p.getDisplayName());
          	}else{
          		sender.sendMessage(pl.getConfig().getString("messages.ban-no-perm"));
          	}
          }
          return true;
      }else{
          sender.sendMessage("Too much/less arguments.");
          return true;
      }
	  }else{
		  if (args.length == 1){
			  Player p2 = Bukkit.getPlayerExact(args[0]);
			  if(p2 == null){
					  OfflinePlayer p2o = Bukkit.getOfflinePlayer(args[0]);	
					  p2o.setBanned(true);
					  log.info("Banned player " + args[0]);
			      }else{
		              p2.kickPlayer(pl.getConfig().getString("messages.Admin-ban-message"));   
		              p2.setBanned(true);
		              log.info("Banned player " + p2.getDisplayName());
			      }
			  return true;
		  }else{
			  log.info("Too much/less arguments.");
			  
		  }
	  }
      // Only a non-player sender with the wrong argument count gets here. Returning false makes
      // Bukkit print the command's usage text.
      return false;
  }
}
