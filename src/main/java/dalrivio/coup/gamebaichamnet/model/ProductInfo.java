package dalrivio.coup.gamebaichamnet.model;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ProductInfo {
	public ProductInfo() {
	}
	public ProductInfo(Message m) {
	}
}
