import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * Base for drawable objects: a rectangle at x, y with per-instance caches of images and sounds
 * keyed by resource path.
 */
public abstract class Sprite
{
   public int x, y, width, height; //non-static members

   //stores all the images loaded as <source location, Image>
   HashMap<String, Image> allImages = new HashMap<String, Image>();


   //stores all the sounds loaded as <source location, AudioClip>
   HashMap<String, AudioClip> allSounds = new HashMap<String, AudioClip>();

   public Sprite()
   {
      // This calls an overridable method from the constructor, so a subclass override runs before
      // the subclass's own field initializers.
      setup();
   }

   /**
    * This constructor does not call setup(); only the no-argument one does.
    */
   public Sprite(int x, int y, int width, int height)
   {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   //the purpose of setup is to provide an abstract
   //one stop intialization for derived classes.
   public void setup()
   {
   }

   /**
    * Provide a source location (image file name) value to create an image object to use.
    * You can set position, width, and height separately.
    * @param sourceLocation
    */
   public void setupImage(String sourceLocation)
   {
      try
      {
         // A missing resource or unreadable file is caught and printed, leaving no entry for this
         // path.
         allImages.put(sourceLocation, ImageIO.read(getClass().getResource(sourceLocation)));
      } catch (Exception ex)
      {
         System.out.println("trouble with loading image");
      }
   }


   /**
    * Provide a source location (image file name) value to create an image object to use,
    * together with the position, width and height of the sprite.
    * @param x
    * @param y
    * @param width
    * @param height
    * @param sourceLocation
    */

   public Sprite(int x, int y, int width, int height, String sourceLocation)
   {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;

      try
      {
         allImages.put(sourceLocation, ImageIO.read(getClass().getResource(sourceLocation)));
      } catch (Exception ex)
      {
         System.out.println("trouble with loading image");
      }
   }

   /**
    * You can set position, width, and height separately from loading of image.
    * @param x
    * @param y
    * @param width
    * @param height
    */
   public void setupSprite(int x, int y, int width, int height)
   {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   /**
    * You can set position, width, and height along with loading of image.
    * @param x
    * @param y
    * @param width
    * @param height
    * @param sourceLocation
    */
   public void setupSprite(int x, int y, int width, int height, String sourceLocation)
   {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;

      try
      {
         allImages.put(sourceLocation, ImageIO.read(getClass().getResource(sourceLocation)));
      } catch (Exception ex)
      {
         System.out.println("trouble with loading image");
      }
   }

   public void drawImage(Graphics g, String sourceLocation)
   {
      // A path is cached only after a successful read, so a failing path is retried on every draw.
      if (allImages.containsKey(sourceLocation) == true)
      {
         drawImageNow(g, allImages.get(sourceLocation));
      } else
      {
         try
         {

            Image img = ImageIO.read(getClass().getResource(sourceLocation));
            allImages.put(sourceLocation, img);
            drawImageNow(g, img);

         } catch (Exception ex)
         {
            System.out.println("trouble with loading image");
         }
      }
   }

   //draws only one of the loaded images, if any
   public void drawImage(Graphics g)
   {
      // HashMap order is unspecified, so with several images loaded, which one is drawn is not
      // predictable.
      for (String key : allImages.keySet())
      {
         drawImageNow(g, allImages.get(key));
         break;
      }
   }

   public void drawImageNow(Graphics g, Image img)
   {
      // The image is scaled to width by height; a null observer means no repaint is triggered when
      // loading finishes later.
      g.drawImage(img, x, y, width, height, null);
   }

   public void playSound(String sourceLocation)
   {
      // Each path loads once; later calls replay the same clip instance.
      if (allSounds.containsKey(sourceLocation) == true)
      {
         allSounds.get(sourceLocation).play();
      } else
      {
         try
         {
            AudioClip sound = Applet.newAudioClip(getClass().getResource(sourceLocation));
            allSounds.put(sourceLocation, sound);
            sound.play();
         } catch (Exception ex)
         {
            System.out.println("trouble with loading sound");
         }
      }
   }

   /**
    * Edges count as touching because of >= and <=, e.g. x=0,width=10 meets other.x=10.
    */
   public boolean isCollision(Sprite otherSprite)
   {
      //Only works if both sprites are rectangle-shaped. Collision in this case is really plane collision.
      if (x + width >= otherSprite.x
              && x <= otherSprite.x + otherSprite.width
              && y + height >= otherSprite.y
              && y <= otherSprite.y + otherSprite.height)
      {
         return true;
      }

      return false;
   }

   public static boolean isCollision(Sprite s1, Sprite s2)
   {
      //same code as isCollision but takes two sprites to check
      return s1.isCollision(s2);
   }

   /**
    * This method can be used to determine where sprites will be placed randomly.
    * @param start
    * @param end
    * @return A random integer within the start and end boundaries, inclusive.
    */
   public int findRandom(int start, int end)
   {
      // Inclusive range: start=3,end=5 gives mult=3 and a result of 3, 4 or 5; end below start
      // gives mult of zero or less and results outside the range.
      int mult = end - start + 1;
      return ((int) (Math.random() * mult)) + start;
   }

   /**
    * This method can be used to determine the color of sprites randomly.
    * @return A random Color.
    */
   public Color findRandomColor()
   {
      // Math.random() is below 1, so each channel falls in 0 to 255, which is valid for Color.
      int r = (int) (Math.random() * 256);
      int g = (int) (Math.random() * 256);
      int b = (int) (Math.random() * 256);
      return new Color(r, g, b);
   }

   // Quick print wrappers
   public void echo(String a)
   {
      System.out.println(a);
   }

   public void echo(int a)
   {
      System.out.println(a);
   }

   public void echo(double a)
   {
      System.out.println(a);
   }
}
