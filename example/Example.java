import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * A game's own sprite: two of them drawn into scene.png, a collision check and a sound.
 */
public class Example extends Sprite
{
   static final int SCENE_WIDTH = 200, SCENE_HEIGHT = 150, SIZE = 40;

   //runs from Sprite's no-argument constructor
   public void setup()
   {
      // findRandom includes its end, so x runs 0..160 and a 40-wide sprite ends by pixel 199,
      // inside the 200-pixel scene; y likewise ends by 149.
      setupSprite(findRandom(0, SCENE_WIDTH - SIZE), findRandom(0, SCENE_HEIGHT - SIZE), SIZE, SIZE,
              "/placeholder.png");
   }

   public static void main(String[] args) throws Exception
   {
      Example first = new Example();
      Example second = new Example();

      BufferedImage scene = new BufferedImage(SCENE_WIDTH, SCENE_HEIGHT, BufferedImage.TYPE_INT_RGB);
      Graphics g = scene.getGraphics();
      // The background is painted first so the sprites drawn after it stay on top.
      g.setColor(first.findRandomColor());
      g.fillRect(0, 0, SCENE_WIDTH, SCENE_HEIGHT);
      first.drawImage(g);
      second.drawImage(g);
      ImageIO.write(scene, "png", new File("scene.png"));

      // Edges that only touch count as a collision.
      first.echo("The two sprites collide: " + isCollision(first, second));

      //the tone lasts 0.3 s; wait for it before exiting
      first.playSound("/tone.wav");
      Thread.sleep(1000);
   }
}
