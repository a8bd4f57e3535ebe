/*
 * Holds one card actor for each face image numbered 1 to 52, stored in slots 1 to 52 with slot 0
 * empty. Each card starts hidden. Lookups convert the incoming number through toDeckIndex and show
 * the card they find.
 */
package dalrivio.coup.gamebaichamnet.bacay.card;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class CardDeck {
	public BacayCard[] cards;
	
	public CardDeck() {
		cards = new BacayCard[4*13 +1];
		
		createCards();
	}
	
	public void createCards(){
		cards = new BacayCard[4*13 +1];
		
		// Slot 0 is never filled, so a lookup that maps to 0 returns null.
		for(int i = 1; i < 53; ++i){
			Image faceImg = Assets.loadImage("card_" + i);
			
			Image cardBackImg = Assets.loadImage("bg-card-back");
			
			BacayCard card = new BacayCard(faceImg, cardBackImg, 214, 280, i);
			card.setVisible(false);
			cards[i] = card;
		}
	}
	
	public BacayCard getCard(int cardIndex){
		cardIndex = toDeckIndex(cardIndex);
		BacayCard cardUI = null;
		cardUI = cards[cardIndex];
		
		if(cardUI != null)
			cardUI.setVisible(true);

		return cardUI;
	}
	
	public BacayCard getCardByName(String cardName){
		BacayCard cardUI = null;
		
		if(cardName != null && !cardName.equals("")){
			// A null or empty name returns null; a non-numeric name makes parseInt throw
			// NumberFormatException.
			int level = Integer.parseInt(cardName);
			level = toDeckIndex(level);
			cardUI = cards[level];

			if(cardUI != null)
				cardUI.setVisible(true);
		}

		return cardUI;
	}
	
	public BacayCard createBackCard(int cardIndex){
		// Both images are the card back, so this card shows a back either way; it is new on each
		// call, has index 0 and is not hidden.
		Image backCard = Assets.loadImage("bg-card-back");
		
		Image cardBackImg = Assets.loadImage("bg-card-back");
		
		BacayCard card = new BacayCard(backCard, cardBackImg, 214, 280, 0);
		return card;
	}
	
	/**
	 * Maps a number counted in groups of ten to a deck index counted in groups of thirteen.
	 */
	public int toDeckIndex(int cardIndex){
		int deckIndex = 0;
		deckIndex = cardIndex - 1;
		int quotient = deckIndex / 10;
		int remainder = deckIndex % 10 + 1;
		// Example: 15 gives 14, so quotient 1 and remainder 5, giving 13 + 5 = 18. 1 maps to 1 and
		// 40 maps to 49. Any other quotient uses the remainder alone, so 41 maps to 1.
		switch (quotient) {
		case 1:
			deckIndex = 13 + remainder;
			break;
		case 2:
			deckIndex = (13*2) + remainder;
			break;
		case 3:
			deckIndex = (13*3) + remainder;
			break;
		default:
			deckIndex = remainder;
			break;
		}
		
		return deckIndex;
	}
	
}
