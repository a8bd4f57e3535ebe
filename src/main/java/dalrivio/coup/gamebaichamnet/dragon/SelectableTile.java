/*
 * Shows one piece with an on/off state. When selected, the piece is fully opaque and the highlight
 * is hidden. When cleared, the highlight shows and the piece fades to 30% alpha in front of it.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class SelectableTile extends Group {
   private boolean selected = false;
   private int index;
   private Image pieceImage;
   private Image highlightImage;


   public SelectableTile(String piecePath, String highlightPath, int index) {
      this.index = index;
      this.pieceImage = Assets.loadImage(piecePath);
      this.highlightImage = Assets.loadImage(highlightPath);
      // The highlight is added first, so it draws behind the piece.
      this.addActor(this.highlightImage);
      this.addActor(this.pieceImage);
      // Every new tile starts selected.
      this.setSelected(true);
   }

   public boolean isSelected() {
      return this.selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
      if(selected) {
         this.getHighlightImage().setVisible(false);
         this.getPieceImage().getColor().a = 1.0F;
         this.getPieceImage().setVisible(true);
      } else {
         this.getHighlightImage().setVisible(true);
         this.getPieceImage().setVisible(true);
         this.getPieceImage().getColor().a = 0.3F;
         // Brings the piece to the front so its faded image is drawn over the visible highlight.
         this.getPieceImage().toFront();
      }
   }

   public Image getPieceImage() {
      return this.pieceImage;
   }

   public Image getHighlightImage() {
      return this.highlightImage;
   }

   public int getIndex() {
      return this.index;
   }
}
