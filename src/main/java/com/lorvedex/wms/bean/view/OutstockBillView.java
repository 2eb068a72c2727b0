package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 *出库单信息展示视图
 */
@Entity
@Table(name="v_outstockbillinfo")
public class OutstockBillView implements Serializable {
	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 出库单ID
	 */
	private Integer outstockBillId;
	/**
	 * 出库单据通知单ID
	 */
	private Integer outstockDemandBillId;
	/**
	 * 出库单据通知单号
	 */
	private String demandNo;
    /**
     * 预约日期
     */
	private Date appointmentDate;
    /**
     * 计划送达时间
     */
	private Date planArrivalTime;
	/**
	 * 需方商ID
	 */
	private Integer demanderId;
    /**
     * 销售订单号
     */
    private String orderNo;
    /**
     * 销售订单项号
     */
    private String itemNo;
    /**
     * 提货公司/小组
     */
    private String pickupCompany;
    /**
     * 车牌号
     */
    private String vehicleNo;
    /**
     * 提货人/联系人
     */
    private String pickupPerson;
    /**
     * 订单出库性质<br/>
     */
    private Integer outstockNature;
	/**
	 * 出库组
	 */
	private Integer outstockGroup;
	/**
	 * 实际出库组
	 */
	private Integer actualOutstockGroup;
    /**
     * 出库单状态
     */
    private Integer status;
    /**
     * 出库单中需方状态
     */
	private Integer demanderStatus;
	/**
	 * 订单出库性质名称<br/>
	 */
 	private String outstockNatureName;
 	/**
 	 * 出库单的需方商名称
 	 */
 	private String demanderName;
 	/**
 	 * 出库组名称
 	 */
 	private String outstockGroupName;
    
	/**
	 * JPA needs a no-argument constructor to instantiate this view.
	 */
	public OutstockBillView(){}
	
    /**
     * 获取出库单ID
     * @return Integer 出库单ID
     */
    @Id
    public Integer getOutstockBillId() {
		// The @Id on a getter selects property access. Each view row must have a unique
		// outstockBillId.
		return outstockBillId;
	}

	/**
	 * 设置ID
	 * @param outstockBillId ID
	 */
	public void setOutstockBillId(Integer outstockBillId) {
		this.outstockBillId = outstockBillId;
	}

	/**
	 * 获取通知单ID
	 * @return Integer 出库通知单ID
	 */
	public Integer getOutstockDemandBillId() {
		// Many outstock bills may point at the same notice through this ID.
		return outstockDemandBillId;
	}

	/**
	 * 设置出库通知单ID
	 * @param outstockDemandBillId 出库通知单ID
	 */
	public void setOutstockDemandBillId(Integer outstockDemandBillId) {
		this.outstockDemandBillId = outstockDemandBillId;
	}
	/**
	 * 获取出库通知单单号
	 * @return String 出库通知单单号
	 */
	public String getDemandNo() {
		return demandNo;
	}

	/**
	 * 设置通知单标志号
	 * @param demandNo 单据通知单标志号
	 */
	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}

	/**
	 * 获取出库单的预约日期
	 * @return Date 出库单的预约日期
	 */
	public Date getAppointmentDate() {
		return appointmentDate;
	}

	/**
	 * 设置出库单预约日期
	 * @param appointmentDate 预约日期
	 */
	public void setAppointmentDate(Date appointmentDate) {
		this.appointmentDate=appointmentDate;
	}
	
	/**
	 * 获取出库单中的计划送达时间
	 * @return Date 计划送达时间
	 */
	public Date getPlanArrivalTime() {
		return planArrivalTime;
	}

	/**
	 * 设置出库单中的计划送达时间值
	 * @param planArrivalTime 计划送达时间
	 */
	public void setPlanArrivalTime(Date planArrivalTime) {
		this.planArrivalTime=planArrivalTime;
	}

	/**
	 * 获得需方商ID
	 * @return Integer 需方商ID
	 */
	public Integer getDemanderId() {
		return demanderId;
	}

	/**
	 * 设置需方商ID
	 * @param demanderId 需方商ID
	 */
	public void setDemanderId(Integer demanderId) {
		this.demanderId = demanderId;
	}
	
	/**
	 * 获取销售订单号
	 * @return String 销售订单号
	 */
    public String getOrderNo() {
		return orderNo;
	}

    /**
	 * 设置销售订单号
	 * @param orderNo 销售订单号
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo=orderNo;
	}
    /**
	 * 获取销售订单项号
	 * @return String 销售订单项号
	 */
    public String getItemNo() {
		return itemNo;
	}

    /**
	 * 设置销售订单项号
	 * @param itemNo 销售订单项号
	 */
	public void setItemNo(String itemNo) {
		this.itemNo=itemNo;
	}
	
	/**
	 * 获取出库单中物流公司
	 * @return String 物流公司名称
	 */
	public String getPickupCompany() {
		return pickupCompany;
	}

	/**
	 * 设置出库单中物流公司名称
	 * @param pickupCompany 物流公司名称
	 */
	public void setPickupCompany(String pickupCompany) {
		this.pickupCompany=pickupCompany;
	}

	/**
	 * 获取出库单中提货车牌号
	 * @return String 提货车牌号
	 */
    public String getVehicleNo() {
		return vehicleNo;
	}

    /**
	 * 设置出库单中提货车牌号
	 * @param vehicleNo 提货车牌号
	 */
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo=vehicleNo;
	}

	/**
	 * 获取出库单 提货人
	 * @return String 提货人
	 */
	public String getPickupPerson() {
		return pickupPerson;
	}

	/**
	 * 设置出库单提货人
	 * @param pickupPerson 提货人
	 */
	public void setPickupPerson(String pickupPerson) {
		this.pickupPerson=pickupPerson;
		
	}

	/**
	 * 获得出库性质
	 * @return Integer 出库性质
	 */
	public Integer getOutstockNature() {
		return outstockNature;
	}

	/**
	 * 设置出库性质
	 * @param outstockNature 出库性质
	 */
	public void setOutstockNature(Integer outstockNature) {
		this.outstockNature = outstockNature;
	}
	
	/**
	 * 获得出库组信息
	 * @return Integer 出库组信息
	 */
	public Integer getOutstockGroup() {
		// This is the planned group. actualOutstockGroup may differ from it, and the two are not
		// checked against each other.
		return outstockGroup;
	}
	
	/**
	 * 设置出库组
	 * @param outstockGroup 出库组
	 */
	public void setOutstockGroup(Integer outstockGroup) {
		this.outstockGroup=outstockGroup;
	}

	
	/**
	 * 获得实际出库组信息
	 * @return Integer 实际出库组信息
	 */
	public Integer getActualOutstockGroup() {
		// This is the group that actually carried out the outstock, and it may be null.
		return actualOutstockGroup;
	}
	/**
	 * 设置实际出库组
	 * @param actualOutstockGroup 实际出库组
	 */
	public void setActualOutstockGroup(Integer actualOutstockGroup) {
		this.actualOutstockGroup=actualOutstockGroup;
	}

	/**
	 * 获取出库单状态码
	 * @return Integer 出库单状态码
	 */
	public Integer getStatus() {
		return status;
	}

	/**
	 * 设置订单状态码
	 * @param status 订单状态码
	 */
	public void setStatus(Integer status) {
		this.status=status;
	}

	/**
	 * 获取订单出库性质名称
	 * @return String 订单出库性质名称
	 */
	public String getOutstockNatureName() {
		// This name goes with outstockNature. The class does not keep the two in step.
		return outstockNatureName;
	}

	/**
	 * 设置订单出库性质名称
	 * @param outstockNatureName 订单出库性质名称
	 */	
	public void setOutstockNatureName(String outstockNatureName) {
		this.outstockNatureName=outstockNatureName;
	}


	/**
	 * 获取需方商名称
	 * @return String 需方商名称
	 */
	public String getDemanderName() {
		return demanderName;
	}

	/**
	 * 设置需方商名称
	 * @param demanderName 需方商名称
	 */
	public void setDemanderName(String demanderName) {
		this.demanderName=demanderName;
	}


	/**
	 * 获取出库组名称
	 * @return String 出库组名称
	 */
	public String getOutstockGroupName() {
		// This is the name of outstockGroup, not of actualOutstockGroup.
		return outstockGroupName;
	}

	/**
	 * 设置出库组名称
	 * @param outstockGroupName 出库组名称
	 */
	public void setOutstockGroupName(String outstockGroupName) {
		this.outstockGroupName=outstockGroupName;
	}

	/**
	 * 获取需方商状态
	 * @return Integer 需方商状态
	 */
	public Integer getDemanderStatus() {
		// This is the demander's own status code, separate from the bill's status.
		return demanderStatus;
	}
	/**
	 * 设置需方商状态
	 * @param demanderStatus 需方商状态
	 */
    public void setDemanderStatus(Integer demanderStatus) {
		this.demanderStatus=demanderStatus;
	}
}
