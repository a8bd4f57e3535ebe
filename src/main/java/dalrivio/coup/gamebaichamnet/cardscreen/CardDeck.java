/*
 * Builds the 52 card actors of one deck as hidden, scaled children of this scene2d group and keeps
 * them in slots 1 to 52 of cards, leaving slot 0 null. The show methods look a card up by slot
 * number or numeric string and make it visible. createBackCard adds a separate face-down card that
 * is not stored in cards.
 */
package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class CardDeck extends Group {

	private static float SCALE = 0.47f;
        public Card[] cards;
	
	public CardDeck() {
		super();
		
                cards = new Card[53];
                
		reset();
	}

	public void reset() {
                cards = new Card[53];
		int rank = 0;
		int suit = 0;
        for (int i = 1; i < cards.length; i++) {
			Card card;
			
			// each block of 13 indices is one suit
			suit = 0;
			if (1 <= i && i <= 13) suit = 1;
			else if (14 <= i && i <= 26) suit = 2;
			else if (27 <= i && i <= 39) suit = 3;
			else if (40 <= i) suit = 4;
			
			// Rank runs 1..12 then 0 within each suit: slot 13 gives rank 0 with suit 1, and slot
			// 14 gives rank 1 with suit 2.
			rank = i%13;
			
			
			Image img = Assets.loadImage("card_"+i);
			Image imgBack = Assets.loadImage("bg-card-back");
			card = new Card(img, imgBack, rank, suit, 214, 280, i);
			card.setScale(SCALE, SCALE);
			card.setVisible(false);
			
			cards[i] = card;
			
			addActor(card);
		}
	}

        public Card showCard(int index) {
               Card tmp_card = cards[index];

                if (tmp_card != null) tmp_card.setVisible(true);
                
                return tmp_card;
	}
        
        /**
         * An index found in exceptList passes false to setFaceUp; any other index passes true, as
         * does any index when exceptList is null. For example, index 5 with {5, 9} gives false.
         */
        public Card showCardExcept(int index, int[] exceptList) {
                Card tmp_card = cards[index];
                boolean remainShow = true;
                
                if (exceptList!=null) {
                    for(int ignoreNum : exceptList) {
                        if (index==ignoreNum) remainShow = false;
                    }
                } 
                tmp_card.setFaceUp(remainShow);
                
                if (tmp_card != null) tmp_card.setVisible(true);
                
                return tmp_card;
	}
        
        /**
         * A null or empty key returns null. Otherwise "12" shows slot 12, and a non-numeric key
         * throws NumberFormatException.
         */
        public Card showCardByKey(String key) {
                Card tmp_card = null;
                
                if (key!=null &&!key.equals("")) {
                    int index = Integer.parseInt(key);
                    tmp_card = cards[index];
                    if (tmp_card != null) tmp_card.setVisible(true);
                }
                
                return tmp_card;
	}
        
        /**
         * Uses the back image for both faces, with 0 for rank, suit and the last argument, and
         * leaves the card visible.
         */
        public Card createBackCard(int num) {
            Image imgFront = Assets.loadImage("bg-card-back");
            Image imgBack = Assets.loadImage("bg-card-back");
		Card card = new Card(imgFront, imgBack, 0, 0, 214, 280, 0);
		card.setScale(SCALE, SCALE);
		
		addActor(card);
                
                return card;
	}
	

}
