/*
 * Holds one payment choice read from a flat string array. Its description, amount and length
 * queries are all forwarded to a provider object.
 */
package com.brarotra.fantasyland.payments.one9pay;

class PaymentOption {
	public String title;
	public String merchantId;
	public String secret;
	public String descriptionKey;
	/**
	 * The constructor does not set this field, and every method below dereferences it, so it must
	 * be assigned before any of them is called.
	 */
	public CardDenomination provider;
	
	public PaymentOption(String[] data, int index) {
		// Each option spans four consecutive entries, so index 2 reads data[8] through data[11].
		int offset = 4 * index;
		title = data[offset++];
		merchantId = data[offset++];
		secret = data[offset++];
		descriptionKey = data[offset++];
	}
	
	public String getDescription() {
		return provider.describe(descriptionKey);
	}
	
	public boolean isAllowed(int amount) {
		return provider.supportsAmount(amount);
	}
	
	public boolean isAllowedRange(int cardNumbericLength, int passwordLength) {
		return provider.matches(cardNumbericLength, passwordLength);
	}
	
	public int getCardNumberLength() {
		return provider.getFaceValue();
	}
	
	public int getPasswordLength() {
		return provider.getPayValue();
	}
}
