/*
 * Holds the values of one sequence-103 statistic record as final fields, which are filled only
 * from a Builder. The Builder starts from a context, a function id and an option code, and reads
 * the core's CID and product id to preset the timestamp flag and the entrance. Callers then set
 * the other columns, and build() copies the builder's state into a new StatisticParams.
 * weridProduct decides the timestamp flag from a resource lookup and the CID.
 */
package com.cs.bd.luckydog.core.statistic;

import android.content.Context;

import com.cs.bd.commerce.util.io.StringUtils;
import com.cs.bd.luckydog.core.LuckyDogCore;

/**
 * Sequence103统计参数
 * 
 *
 */
public class StatisticParams {

	public final Context mContext;
	public final String mSender; // 统计对象
	public final String mOptionCode; // 操作代码
	public final int mOptionResults; // 操作结果
	public final String mEntrance; // 入口
	public final String mAssociatedObj; // 关联对象
	public final String mRemark; // 备注
	public final int mFunID; // 功能点ID
	public final String mAId; // 广告ID
	public final String mTabCategory; // Tab分类
	public final String mPosition; // 位置
	/**
	 * When true, uploadSeq103StatisticData puts a timestamp in front of the record.
	 */
	public final boolean mIsWeridProduct;   //首条时间戳

	/**
	 * Copies every builder field as it stands at this moment, so later changes to the builder do
	 * not reach an instance that is already built.
	 */
	public StatisticParams(Builder builder) {
		mContext = builder.mContext;
		mOptionResults = builder.mOptionResults;
		mOptionCode = builder.mOptionCode;
		mFunID = builder.mFunId;
		mSender = builder.mSender;
		mEntrance = builder.mEntrance;
		mTabCategory = builder.mTabCategory;
		mPosition = builder.mPosition;
		mAssociatedObj = builder.mAssociatedObj;
		mAId = builder.mAId;
		mRemark = builder.mRemark;
		mIsWeridProduct = builder.mIsWeridProduct;
	}
	
	public static  final String XML_NAME_KEYBOARD_NEW_STATISTIC = "cfg_commerce_keyboard_new_statistic";
    //通过xml配置获取是否特殊产品
	public static boolean weridProduct(Context context, String cId) {
		// Looks up an integer resource by name in the app's own package; getIdentifier returns 0
		// when no such resource exists.
		int resId = context.getResources().getIdentifier(XML_NAME_KEYBOARD_NEW_STATISTIC, "integer", context.getPackageName());
		// The CID matters only when that resource is missing: "4", "9", "39", "90" or "53" give
		// true, and any other CID gives false. When the resource is present, the result is false
		// whatever the CID.
		if(resId == 0) {
			return cId.equals("4") || cId.equals("9") || cId.equals("39") || "90".equals(cId) || cId.equals("53");
		}
		return false;
	}

	public static class Builder {
		private final Context mContext;
		private int mFunId;
		private final String mOptionCode;
		private String mSender; // 统计对象
		/**
		 * The default result is success, so a record reports 1 unless optionResults(...) changes
		 * it.
		 */
		private int mOptionResults = BaseSeq103OperationStatistic.OPERATE_SUCCESS; // 操作结果
		private String mEntrance; // 入口
		private String mTabCategory; // Tab分类
		private String mPosition; // 位置
		private String mAssociatedObj; // 关联对象
		private String mRemark; // 备注
		private String mAId; // 广告ID
		private boolean mIsWeridProduct; //特定产品
		
		/**
		 * @param context
		 *            上下文
		 * @param funId
		 *            功能点id
		 * @param point
		 *            操作点
		 */
		public Builder(Context context,
				int funId,
				String point) {
			// Stores the application context rather than the one passed in; the stored context is
			// the one the upload later receives.
			mContext = context.getApplicationContext();
			mFunId = funId;
			mOptionCode = point;
			String cId = LuckyDogCore.getInstance().getParams().getCID();
			int statisticId = LuckyDogCore.getInstance().getParams().get105StatisticsProductId();
			// The timestamp flag is worked out from the core's application and CID, not from the
			// context passed in. A caller can still overwrite it with weridProduct(boolean).
			weridProduct(StatisticParams.weridProduct(LuckyDogCore.getInstance().getApp(), cId));
			// A product id of 0 leaves entrance null, and any other value becomes its string form,
			// so 12 gives "12". A later entrance(...) call replaces this value.
			if(statisticId != 0) {
				entrance(StringUtils.toString(statisticId));
			}
		}

		public Builder sender(String sender) {
			mSender = sender;
			return this;
		}

		public Builder optionResults(int optionResults) {
			mOptionResults = optionResults;
			return this;
		}

		public Builder tabCategory(String tabCategory) {
			mTabCategory = tabCategory;
			return this;
		}

		public Builder entrance(String entrance) {
			mEntrance = entrance;
			return this;
		}

		public Builder position(String position) {
			mPosition = position;
			return this;
		}

		public Builder associatedObj(String associatedObj) {
			mAssociatedObj = associatedObj;
			return this;
		}

		public Builder aId(String id) {
			mAId = id;
			return this;
		}

		public Builder remark(String remark) {
			mRemark = remark;
			return this;
		}
		
		public Builder weridProduct(boolean weridProduct) {
			mIsWeridProduct = weridProduct;
			return this;
		}

		public StatisticParams build() {
			return new StatisticParams(this);
		}
	}
}
