/*
 * Each method builds a new RequestParams with a fixed string function code and the static
 * GlobalData.userId, and adds the caller's bean if the method takes one. It returns what the
 * shared YoniClient instance yields when decoding into the named class. Methods share no state
 * beyond that user id and the singleton, so this class imposes no call order. Several methods
 * differ only in their code, or only in their decode type. Code "018" also appears in
 * MainDao.getLivePayRecord.
 */
package com.zalrivo.jawy.dao;

import android.content.Context;

import com.zalrivo.aframework.network.NetResponse;
import com.zalrivo.aframework.network.RequestParams;
import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.jawy.GlobalData;
import com.zalrivo.jawy.bean.ChangePasswordIn;
import com.zalrivo.jawy.bean.GetActivityJoinOut;
import com.zalrivo.jawy.bean.GetHelpServiceHistoryIn;
import com.zalrivo.jawy.bean.GetHelpServiceHistoryOut;
import com.zalrivo.jawy.bean.GetHelperStatusIn;
import com.zalrivo.jawy.bean.GetHelperStatusOut;
import com.zalrivo.jawy.bean.GetHomePageInBeans;
import com.zalrivo.jawy.bean.GetMySupplyOut;
import com.zalrivo.jawy.bean.GetNeighborAddressIn;
import com.zalrivo.jawy.bean.GetNeighborAddressOut;
import com.zalrivo.jawy.bean.GetNeighborListOut;
import com.zalrivo.jawy.bean.GetPhoneListIn;
import com.zalrivo.jawy.bean.GetUserAddressIn;
import com.zalrivo.jawy.bean.GetUserAddressOut;
import com.zalrivo.jawy.bean.HelperConfigBean;
import com.zalrivo.jawy.bean.ModifyHelpServiceIn;
import com.zalrivo.jawy.bean.ResetPasswordParams;
import com.zalrivo.jawy.bean.UploadHelpServiceIn;
import com.zalrivo.jawy.bean.UserAddressBean;
import com.zalrivo.jawy.bean.UserAddressModels;
import com.zalrivo.jawy.bean.UserInfoBean;

public class MineDao {
    /**
     * The Context is ignored and nothing is kept per instance.
     */
    public MineDao(Context context) {
    }

    /**
     * getHouseList and getHelperConfig are the two methods here without setParams, so their
     * requests carry just the code and the user id.
     */
    public NetResponse getHouseList() {
        RequestParams params = new RequestParams();
        params.setFunc("103");
        params.setUser(GlobalData.userId);
        return YoniClient.getInstance().request(params, GetNeighborListOut.class);
    }

    /**
     * addHouse, getMOdifyUserAddress and getDeleteUserAddress all take a UserAddressBean and
     * decode a boolean. The codes "104", "105" and "106" alone tell the server which action to
     * take, so passing a filled bean to the wrong one performs a different operation.
     */
    public NetResponse addHouse(UserAddressBean userAddressBean) {
        RequestParams params = new RequestParams();
        params.setFunc("104");
        params.setUser(GlobalData.userId);
        params.setParams(userAddressBean);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    /**
     * getUserHouse and getUserHouseString send the identical request, code "018" with a
     * GetUserAddressIn. They differ only in the decode target: GetUserAddressOut here,
     * UserAddressModels below.
     */
    public NetResponse getUserHouse(GetUserAddressIn getUserAddressIn) {
        RequestParams params = new RequestParams();
        params.setFunc("018");
        params.setUser(GlobalData.userId);
        params.setParams(getUserAddressIn);
        return YoniClient.getInstance().request(params, GetUserAddressOut.class);
    }

    /**
     * Same input and output types as getUserHouse, but with code "019" instead of "018".
     */
    public NetResponse getSwitchUserHouse(GetUserAddressIn getUserAddressIn) {
        RequestParams params = new RequestParams();
        params.setFunc("019");
        params.setUser(GlobalData.userId);
        params.setParams(getUserAddressIn);
        return YoniClient.getInstance().request(params, GetUserAddressOut.class);
    }

    public NetResponse getUserHouseString(GetUserAddressIn getUserAddressIn) {
        RequestParams params = new RequestParams();
        params.setFunc("018");
        params.setUser(GlobalData.userId);
        params.setParams(getUserAddressIn);
        return YoniClient.getInstance().request(params, UserAddressModels.class);
    }

    public NetResponse updateUserInfo(UserInfoBean userInfoBean) {
        RequestParams params = new RequestParams();
        params.setFunc("008");
        params.setUser(GlobalData.userId);
        params.setParams(userInfoBean);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    public NetResponse getAppointmented(GetHelperStatusIn getHelperStatusIn) {
        RequestParams params = new RequestParams();
        params.setFunc("210");
        params.setUser(GlobalData.userId);
        params.setParams(getHelperStatusIn);
        return YoniClient.getInstance().request(params, GetHelperStatusOut.class);
    }

    /**
     * Sends an UploadHelpServiceIn under "201" and decodes the reply as UserAddressModels, the
     * class getUserHouseString uses. modifyHelpService decodes a boolean instead.
     */
    public NetResponse submit(UploadHelpServiceIn uploadHelpServiceIn) {
        RequestParams params = new RequestParams();
        params.setFunc("201");
        params.setUser(GlobalData.userId);
        params.setParams(uploadHelpServiceIn);
        return YoniClient.getInstance().request(params, UserAddressModels.class);
    }

    /**
     * Takes a GetHomePageInBeans and decodes a UserInfoBean, the same class that updateUserInfo
     * sends as its input under "008".
     */
    public NetResponse getUserInfo(GetHomePageInBeans getHomePageInBeans) {
        RequestParams params = new RequestParams();
        params.setFunc("007");
        params.setUser(GlobalData.userId);
        params.setParams(getHomePageInBeans);
        return YoniClient.getInstance().request(params, UserInfoBean.class);
    }

    public NetResponse getServiceRecord(GetHelpServiceHistoryIn getHelpServiceHistoryIn) {
        RequestParams params = new RequestParams();
        params.setFunc("202");
        params.setUser(GlobalData.userId);
        params.setParams(getHelpServiceHistoryIn);
        return YoniClient.getInstance().request(params, GetHelpServiceHistoryOut.class);
    }

    public NetResponse getMOdifyUserAddress(UserAddressBean userAddressBean) {
        RequestParams params = new RequestParams();
        params.setFunc("105");
        params.setUser(GlobalData.userId);
        params.setParams(userAddressBean);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    public NetResponse getDeleteUserAddress(UserAddressBean userAddressBean) {
        RequestParams params = new RequestParams();
        params.setFunc("106");
        params.setUser(GlobalData.userId);
        params.setParams(userAddressBean);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    public NetResponse modifyHelpService(ModifyHelpServiceIn modifyHelpServiceIn) {
        RequestParams params = new RequestParams();
        params.setFunc("203");
        params.setUser(GlobalData.userId);
        params.setParams(modifyHelpServiceIn);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    /**
     * getMyActiviesOut and getMySupplyOut both send a GetPhoneListIn and differ only by code and
     * decode class. The suffix in "301_1" is part of that code string.
     */
    public NetResponse getMyActiviesOut(GetPhoneListIn getPhoneListIn) {
        RequestParams params = new RequestParams();
        params.setFunc("300");
        params.setUser(GlobalData.userId);
        params.setParams(getPhoneListIn);
        return YoniClient.getInstance().request(params, GetActivityJoinOut.class);
    }

    public NetResponse getMySupplyOut(GetPhoneListIn getPhoneListIn) {
        RequestParams params = new RequestParams();
        params.setFunc("301_1");
        params.setUser(GlobalData.userId);
        params.setParams(getPhoneListIn);
        return YoniClient.getInstance().request(params, GetMySupplyOut.class);
    }

    /**
     * modifyPassword ("004") and resetPassword ("003") both decode a boolean, and they are told
     * apart only by code and input bean type.
     */
    public NetResponse modifyPassword(ChangePasswordIn params1) {
        RequestParams params = new RequestParams();
        params.setFunc("004");
        params.setUser(GlobalData.userId);
        params.setParams(params1);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    /**
     * Shares code "003" with RegistLoginDao.resetPassword. This one sends
     * com.zalrivo.jawy.bean.ResetPasswordParams and decodes a boolean, while that one sends the
     * staff bean and decodes into Object.
     */
    public NetResponse resetPassword(ResetPasswordParams params1) {
        RequestParams params = new RequestParams();
        params.setFunc("003");
        params.setUser(GlobalData.userId);
        params.setParams(params1);
        return YoniClient.getInstance().request(params, boolean.class);
    }

    public NetResponse getHelperConfig() {
        RequestParams params = new RequestParams();
        params.setFunc("213");
        params.setUser(GlobalData.userId);
        return YoniClient.getInstance().request(params, HelperConfigBean.class);
    }

    /**
     * Sends "017" with a GetNeighborAddressIn and decodes GetNeighborAddressOut. By contrast,
     * getHouseList fetches GetNeighborListOut under "103" with no input bean.
     */
    public NetResponse seletorHouse(GetNeighborAddressIn params1) {
        RequestParams params = new RequestParams();
        params.setFunc("017");
        params.setUser(GlobalData.userId);
        params.setParams(params1);
        return YoniClient.getInstance().request(params, GetNeighborAddressOut.class);
    }
}
