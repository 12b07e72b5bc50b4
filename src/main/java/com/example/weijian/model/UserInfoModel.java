package com.example.weijian.model;

/**
 * The logged-in user held in Constants.userInfoModel. Nothing reads its members yet.
 */
public class UserInfoModel {
}
