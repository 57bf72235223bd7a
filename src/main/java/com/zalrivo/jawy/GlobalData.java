/*
 * Holds process-wide static state: service URLs, device and app details, owner and staff ids,
 * broadcast action names and cached user and neighbor responses. Load(context) must run before
 * code reads mainServiceUrl or the device and app fields. It picks the debug or release main URL
 * from string resources by AppConfig.debug, fills DeviceInfo and then AppInfo, and finally points
 * the YoniClient singleton at that URL with the same debug flag. Every field is a mutable static,
 * so any class can read or overwrite it, and nothing here synchronizes access.
 */
package com.zalrivo.jawy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.zalrivo.aframework.network.YoniClient;
import com.zalrivo.aframework.utils.TextUtil;
import com.zalrivo.jawy.bean.GetNeighborListOut;
import com.zalrivo.jawy.staff.bean.GetUserInfoOut;

/**
 * 系统全局数据
 */
public class GlobalData{

    /**
     * Only mainServiceUrl is assigned in this class, by Load; it is null until Load runs.
     */
    public static String mainServiceUrl;
    public static String businessServiceUrl;
    public static String resourceServiceUrl;

    /**
     * Starts as an empty string, not null, so DeviceInfo.load can tell it has not been set; a
     * value assigned before Load is kept.
     */
    public static String deviceId = "";
    public static String deviceModel;
    public static String osVersion;
    /**
     * Fixed at 1 here; nothing in this class changes it.
     */
    public static int osType = 1;

    /**
     * verCode through appName are filled by AppInfo.load and stay 0 or null until Load runs.
     */
    public static int    verCode;
    public static String verName;
    public static String packageName;
    public static String appId;
    public static String appName;

    /**
     * userId and staffUserId are not assigned in this class, so they stay null until other code
     * sets them.
     */
    public static String userId;

    public static String staffUserId;

    /**
     * A sender and its receivers must use the same action string; MainActivity, for example,
     * registers for BROADCAST_ACTION_STAFF_LOGIN and closes itself when that broadcast arrives.
     */
    public static String BROADCAST_ACTION_OWNER_LOGIN = "com.zalrivo.jawy.OWNER_LOGIN";
    public static String BROADCAST_ACTION_STAFF_LOGIN = "com.zalrivo.jawy.STAFF_LOGIN";
    public static String BROADCAST_ACTION_STAFF_LOGOUT = "com.zalrivo.jawy.BROADCAST_ACTION_STAFF_LOGOUT";

    /**
     * Cached response objects, null until other code stores a result here.
     */
    public static GetUserInfoOut getUserInfoOut;

    public static GetNeighborListOut neighborListOut;

    /**
     * Defaults to 0 until other code assigns a neighbor.
     */
    public static int neighborId;
    
    
    /**
     * The order matters: mainServiceUrl must be chosen before YoniClient.setBaseUrl, because that
     * call receives the current value. Calling Load again re-reads every value and reconfigures
     * the client.
     */
    public static void Load(Context context)
    {
        // AppConfig.debug is read here and again below, so a change between two Load calls
        // switches both the URL and the client's debug mode.
        if(AppConfig.debug)
        	mainServiceUrl = context.getResources().getString(R.string.main_service_url_debug);
        else
        	mainServiceUrl = context.getResources().getString(R.string.main_service_url);

        // Device details load before app details; neither step reads the URL chosen above.
        DeviceInfo.load(context);
        AppInfo.load(context);

        // The same singleton instance receives both settings, so every later request through
        // YoniClient uses this base URL.
        YoniClient.getInstance().setBaseUrl(mainServiceUrl);
        YoniClient.getInstance().setDebug(AppConfig.debug);
    }
    
    
    /**
     * Fills deviceId, osVersion and deviceModel from android.os.Build.
     */
    public static class DeviceInfo
    {
        static void load(Context context)
        {
            TelephonyManager tm=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            // Build.SERIAL is used only when deviceId is still empty, as reported by
            // TextUtil.isEmpty.
            if(TextUtil.isEmpty(deviceId))
                deviceId=Build.SERIAL;

            // Build.VERSION.SDK is a string; any "Android " prefix in it is removed before
            // storing.
            osVersion=Build.VERSION.SDK.replace("Android ", "");
            deviceModel=Build.MODEL;
        }
        
    }
    
    /**
     * Fills the version and package fields from this app's PackageInfo, and appId and appName from
     * string resources.
     */
    public static class AppInfo
    {
        static void load(Context context)
        {
            PackageManager pm=context.getPackageManager();

            PackageInfo pi=null;

            try
            {
                // Flags 0 request the basic PackageInfo for the running app's own package.
                pi = pm.getPackageInfo(context.getPackageName(), 0);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }

            verCode=pi.versionCode;
            verName=pi.versionName;
            packageName=pi.packageName;
            // appId and appName come from string resources, not from the package info, so they
            // follow the active resource configuration.
            appId= context.getResources().getString(R.string.app_id);
            appName= context.getResources().getString(R.string.app_name);
        }
        
    }

    /**
     * 接口地址
     */
    public static class Service {
        /**
         * Each code is a plain string, so leading zeros and suffixes such as "_1" are part of the
         * value: "001" and "1" are different codes. The comment beside a code gives its purpose
         * where one is written.
         */
        public static final String INIT = "000";// 初始化
        public static final String LOGIN = "001";// 登录
        public static final String REG = "002";// 注册
        public static final String RESET_PASSWORD = "003";// 重置密码
        public static final String CHANGE_PASSWORD = "004";// 修改密码
        public static final String SEND_AUTH_CODE = "005";// 发送验证码
        public static final String CHECK_UPDATE = "006";// 版本升级
        public static final String GET_USERINFO = "007";// 获取业主信息
        public static final String UPLOAD_USERINFO = "008";// 上传业主信息
        public static final String DELETE_USER_ADDRESS = "106";// 删除用户地址
        public static final String MODIFY_USER_ADDRESS = "105";// 修改用户地址
        public static final String ADD_HOUSE = "104";

        public static final String GET_MSG = "011";// 获取信息中心
        public static final String DEL_MSG = "015";// 删除信息
        public static final String STATE = "014";// 房屋状态
        public static final String GET_LeiFeng = "013";// 获取雷锋排名

        public static final String WXPay = "400";// 微信支付
        public static final String ALiPay = "401";// 支付宝支付
        public static final String COMMENTS = "107";// 评论
        public static final String DYNAMIC_DEL = "110";// 删除动态

        public static final String GET_GroupPurchase = "111";
        public static final String GET_GroupPurchase1 = "111_1";

        public static final String m303 = "303";

        public static final String DYNAMIC_THUMBS_UP = "109";// 点赞

        public static final String NOTI_LIST = "113";// 活动列表
        public static final String ReadCount = "115";// 阅读人数增加

        public static final String BindPhone = "114";//绑定电话

        public static final String HOUSE_LIST = "103";
        public static final String ADD_LOOK = "108";


        public static final String DYNAMIC_DETAILS = "112_1";
        public static final String OrderID = "402_1";
        public static final String OrderIDAliPay = "403";
        public static final String FREES = "502_2";
        public static final String GET_SUPPLYLIST = "100_1"; // 获取供应列表
        public static final String tenement = "501";
        public static final String m404 = "404";
        public static final String m500 = "500";
        public static final String APPOINTMENT = "201";
        public static final String GET_PHONE = "200";
        public static final String UPLOAD_SUPPLY = "102";
        public static final String TEMPLATE = "999";
        public static final String Launch = "1000";
        public static final String checkURL = "1111";
        public static final String DELETE_APPOINTEMT = "211";
        public static final String Evaluate = "212";
        public static final String MODIFY_APPOINTEMT = "203";// 修改订单
        public static final String APPOINTMENT_RECORD = "202";// 预约记录
        public static final String SERVICE = "204";// 预约家政

        public static final String GET_SUPPLYLIST_2 = "010_2"; // 享
        public static final String UPLOAD_MARRYORDER = "206";// 上传婚庆订单
        public static final String GET_MARRYCONFIG= "205";// 获取婚庆配置
        public static final String GET_FARM = "207";// 当地农产品

        public static final String UPLOAD_ACTIVEJOIN = "209";

        public static final String GET_ACTIVELIST = "208";
        public static final String APPOINTMENTED = "210";

        public static final String NUANQI = "503";            //怡暖通合同填写

        public static final String tenement_1 = "501_1_1";

        public static final String GET_HOUSEKEEP = "214";
        public static final String HELPERCONFIG = "213";

        public static final String CheckElectricInfo = "601"; //充值查询
        public static final String Elect_Pay = "602";           //充值下单


        public static final String ALiPayWY = "411_1";           //支付宝网约保缴纳
        public static final String ALiPayNuanWY = "415";           //支付宝网约保缴纳暖气费

        public static final String WXPayWY = "410_1";            //微信支付网约保



        public static final String OrderIDWYWX = "412";          //微信支付网约保
        public static final String OrderIDNuanWX = "416";          //微信支付网约保缴纳暖气费

        public static final String OrderIDNuanAliPay = "417";          //支付宝网约保缴纳暖气费

        public static final String OrderIDWYAliPay = "413";          //支付宝网约保
        public static final String WXPayNuanWY = "414";           //微信支付网约保缴纳暖气费

        public static final String NUAN_FREES = "504";

        public static final String WEB_BILL = "510";

        public static final String GET_MYACTIVE = "300";            //设置管理获取活动
        public static final String GET_MYSUPPLY = "301_1";            //设置管理获取供应

        public static final String GET_PERSONAL_BUY = "530";            //获取个人代购列表

        public static final String GET_PERSONAL_BUY_DETAIL = "540";            //获取代购详情

        public static final String UPLOAD_GP_PAY_INFO_WX = "520";
        public static final String UPLOAD_GP_PAY_INFO_AL = "521";//生成支付信息
        public static final String ORDER_ID_GROUP_BUY_WXPAY = "522";            //团购微信支付
        public static final String ORDER_ID_GROUP_BUY_ALIPAY = "523";            //团购支付宝支付
        public static final String CheckElectricSetmealInfo = "421";  //获取套餐列表

        public static final String UploadElectricWxInfo = "422";
        public static final String UploadElectricAlInfo = "423";

        public static final String CHECK_ELECTRIC_CHARGE_ALI_INFO = "424";

        public static final String CHECK_ELECTRIC_CHARGE_INFO = "425";  //提交信息
        public static final String ShowElectInfo = "424";           //充值状态查询

        public static final String REFUND_PERSONAL_BUY = "550";            //退款
        public static final String GET_USER_HOUSE = "018";            //获取用户房产列表
        public static final String seletorHouse = "017";           //设为默认房产
        public static final String SWITCH_HOUSE = "019";            //选择用户房产
        public static final String BANNERBEAN = "016";            //banner列表


        /**
         * From here on, the codes carry the EMPLOYEE_ prefix and use four digits, with suffixes
         * such as "_01", "_02" or "_1" for related steps.
         */
        public static final String EMPLOYEE_INIT = "2001"; // 员工登入
        public static final String EMPLOYEE_REG_ONE_STEP = "2002_01"; // 住户注册的第一步，获取验证码
        public static final String EMPLOYEE_REG_TWO_STEP = "2002_02"; // 住户注册的第二步，完善资料
        public static final String EMPLOYEE_LOGIN = "2003"; // 住户登录
        public static final String EMPLOYEE_GET_JOB_LIST = "2004"; // 工程师获取任务列表
        public static final String EMPLOYEE_GET_FLOOR_LIST_BY_NEIGHBOR = "2005"; // 根据小区获取楼栋
        public static final String EMPLOYEE_GET_NEIGHBOR_BY_USER_ID = "2006"; // 获取用户的小区
        public static final String EMPLOYEE_GET_ITEMS_GROUP = "2007"; // 获取工单的分类
        public static final String EMPLOYEE_GET_HOME_NOTICES = "2008"; // 获取工程师的首页消息
        public static final String EMPLOYEE_DEL_NOTICES = "2008_1"; // 删除工程师的消息
        public static final String EMPLOYEE_GET_SUPPLY_LIST = "2009"; // 获取供应列表
        public static final String EMPLOYEE_GET_WORKERS = "2010"; // 获取同事信息
        public static final String EMPLOYEE_USER_SIGN = "2011"; // 签到
        public static final String EMPLOYEE_USER_AUDIT= "2012"; // 绑定设备
        public static final String EMPLOYEE_GET_NOTICES = "2013"; // 获取消息列表
        public static final String EMPLOYEE_USER_STATUS_UPDATE= "2012_1"; // 设置工作状态
        public static final String EMPLOYEE_GET_USER_INFO= "2015"; // 获取用户的信息
        public static final String EMPLOYEE_UPLOAD_USER_INFO= "2016"; // 上传头像
        public static final String EMPLOYEE_GET_WORK_RECORD_LIST= "2017"; // 获取工作记录列表
        public static final String EMPLOYEE_GET_SUPPLY_DETAIL= "2018"; // 获取工单详情
        public static final String EMPLOYEE_SUBMIT_SUPPLY= "2019"; // 提交工单
    }
}
