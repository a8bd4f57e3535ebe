/*
 * Scrollable column of CardInfoView rows. Each add or remove resets the table and adds back the
 * kept rows, each 370 by 65 with 15 below. It then wraps the same table in a new ScrollPane.
 */
package dalrivio.coup.gamebaichamnet.bacay.card;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.CardInfoView;

import java.util.Vector;

public class CardListView extends Group {
	private Vector<CardInfoView> cards;
	private ScrollPane scrollPane;
    private Table table;
    
	public CardListView() {
		cards = new Vector<CardInfoView>();
		table = new Table();
		table.setHeight(350);
		  // The first pane is 426 wide; panes built later are 370 wide.
		  scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
		    scrollPane.setWidth(426);
		    scrollPane.setHeight(350);
		    addActor(scrollPane);
	}
	
	public void addCard(CardInfo card, long level){
		table.reset();
		CardInfoView cardUI = new CardInfoView(card, level);
		cards.add(cardUI);
		
		for (Actor c : cards) {
			table.add(c).width(370).height(65).
				padBottom(15);
			table.row();
		}
		scrollPane.remove();
			scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
		    scrollPane.setWidth(370);
		    scrollPane.setHeight(350);
		    addActor(scrollPane);
	}
	
	public void removeCard(CardInfo card){
		table.reset();
		Vector<CardInfoView> tempCards = new Vector<CardInfoView>();
		for (CardInfoView c : cards) {
			// Rows are matched by name, so every row with the removed card's name is dropped.
			if(!c.getName().equals(card.getName())){
				tempCards.add(c);
			}else{
				continue;
			}
			table.add(c).width(370).height(65).
			padBottom(15);
			table.row();
		}
		
		scrollPane.remove();
			scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
			scrollPane.setWidth(370);
			scrollPane.setHeight(350);
		    addActor(scrollPane);
		    
		    // The row list is replaced only after the table has been rebuilt from the kept rows.
		    cards.clear();
		    cards.addAll(tempCards);
	}
	
	public void clearCards(){
		// The current ScrollPane stays in place and now wraps an empty table.
		table.reset();
		cards.clear();
	}
}
