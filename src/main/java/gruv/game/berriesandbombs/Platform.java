/*
 * Host hooks: create calls onGameReady; getVersion supplies the version label's suffix.
 */
package gruv.game.berriesandbombs;

public interface Platform {

  public void onStart();
  public void onStop();
  public void onGameReady();
  
  public String getVersion();
  
  public void onExit();
  
}
