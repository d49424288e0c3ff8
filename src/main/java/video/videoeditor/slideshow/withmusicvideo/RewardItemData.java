/*
 * Immutable reward item made of a type string and an integer amount, read through the getters that
 * RewardItemStub's transaction dispatch calls.
 */
package video.videoeditor.slideshow.withmusicvideo;

@SdkComponent
public final class RewardItemData extends RewardItemStub {
  private final int amount;
  private final String type;

  public RewardItemData(String type, int amount) {
    this.type = type;
    this.amount = amount;
  }

  @Override
  public final int getAmount() {
    return this.amount;
  }

  @Override
  public final String getType() {
    return this.type;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof RewardItemData)) {
      return false;
    }
    RewardItemData rewardItemData = (RewardItemData) obj;
    // Two items are equal when both type and amount match. The amount is boxed so it goes through
    // the same ObjectHelper.equal check as the type, which the constructor allows to be null.
    return ObjectHelper.equal(this.type, rewardItemData.type) && ObjectHelper.equal(Integer.valueOf(this.amount), Integer.valueOf(rewardItemData.amount));
  }
}
