/*
 * Grants operator status to the online player whose full name is the one argument. This only
 * happens while op-protection is "false"; otherwise the sender is pointed to ops.txt. Player
 * senders need yourself.op. Without it, op-ban-mode "true" kicks and bans the sender, and anything
 * else sends the op-ban-no-perm message. Non-player senders skip the permission check, and on that
 * path the new operator is also told in chat.
 */
package yourself.major.minor.commands;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import yourself.major.minor.yourself_2;

public class op implements CommandExecutor{

  public static yourself_2 pl = yourself_2.instance;

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {
	  Logger log = Bukkit.getLogger();
	  if(sender instanceof Player){
      if (args.length == 1){
          Player p = (Player) sender;
          Player p2 = Bukkit.getPlayerExact(args[0]);
          if(p2 == null){
              p.sendMessage(args[0] + " " + pl.getConfig().getString("messages.not-online"));
              return true;
          }
          if(p.hasPermission("yourself.op")){
              // Only a value equal to "false", ignoring case, disables protection. Any other
              // value, including a typo such as "flase", keeps protection on.
              if(pl.getConfig().getString("op-protection").equalsIgnoreCase("false")){
              	p2.setOp(true);
              	log.info("Opped player " + p2.getDisplayName());
              	sender.sendMessage("§cOpped player " + p2.getDisplayName());
              }else{
              	sender.sendMessage("§c[Yourself] §rOp protection activated. You can only op with the ops.txt!");
              }
              return true;
          }else{
              // In op-ban mode a sender without permission bans himself
              if(pl.getConfig().getString("op-ban-mode").equalsIgnoreCase("true")){
                  // The self-ban uses the Admin-ban-message as its kick text, not the selfban
                  // message.
                  p.kickPlayer(pl.getConfig().getString("messages.Admin-ban-message"));
                  p.setBanned(true);
                  log.info("Banned player " + p.getDisplayName());
              }else{
                  sender.sendMessage(pl.getConfig().getString("messages.op-ban-no-perm"));
              }
              return true;
          }
      }
      // A player with the wrong argument count gets true here, so Bukkit shows no usage. The
      // console path returns false and does show it.
      sender.sendMessage("Too much/less arguments.");
      return true;
	  }else{
		  if (args.length == 1){
			  Player p2 = Bukkit.getPlayerExact(args[0]);
			  if(p2 == null){
				  log.info(args[0] + " " + pl.getConfig().getString("messages.not-online"));
				  return true;
			  }
              if(pl.getConfig().getString("op-protection").equalsIgnoreCase("false")){
              	p2.setOp(true);
              	log.info("Opped player " + p2.getDisplayName());
              	p2.sendMessage("§cYou are now OP!");
              }else{
              	log.severe("[Yourself] Op protection activated. You can only op with the ops.txt!");
              }
			  return true;
		  }else{
			  log.info("Too much/less arguments.");
			  return false;
		  }
	  }
  }
}
