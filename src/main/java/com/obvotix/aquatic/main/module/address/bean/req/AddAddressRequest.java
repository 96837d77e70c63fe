package com.obvotix.aquatic.main.module.address.bean.req;

public class AddAddressRequest {
}
